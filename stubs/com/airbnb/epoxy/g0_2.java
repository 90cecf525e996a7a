package com.airbnb.epoxy;

/**
 * Stand-in for com.airbnb.epoxy.EpoxyModel under the name the release build gave it; its models
 * bind over a previous model (e) typed by this name.
 */
public abstract class g0_2<T> extends EpoxyModel<T> {
    public void e(g0_2<?> previousModel, T view) {
        bind(view);
    }
}
