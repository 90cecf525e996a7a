package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewParent;

/**
 * Stand-in for com.airbnb.epoxy.EpoxyModelWithHolder (Epoxy, an AAR no registry serves as a jar):
 * a model bound to a holder of its item's views rather than to the view itself.
 */
public abstract class EpoxyModelWithHolder<T extends EpoxyHolder> extends EpoxyModel<T> {
    protected abstract T createNewHolder(ViewParent parent);

    final T holderFor(View view, ViewParent parent) {
        T holder = createNewHolder(parent);
        holder.bindView(view);
        return holder;
    }
}
