package com.airbnb.epoxy;

/**
 * Stand-in for com.airbnb.epoxy.EpoxyModel under the name the release build gave it; its models
 * bind over a previous model (e) typed by this name.
 */
public abstract class g0_2<T> extends EpoxyModel<T> {
    @Override
    public void e(EpoxyModel<?> previousModel, T view) {
        if (previousModel instanceof g0_2) {
            e((g0_2<?>) previousModel, view);
        } else {
            bind(view);
        }
    }

    public void e(g0_2<?> previousModel, T view) {
        bind(view);
    }
}
