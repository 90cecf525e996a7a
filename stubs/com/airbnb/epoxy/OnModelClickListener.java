package com.airbnb.epoxy;

import android.view.View;

/**
 * Stand-in for com.airbnb.epoxy.OnModelClickListener (Epoxy, an AAR no registry serves as a jar):
 * hears a click on a view of a model's item, with the model, the item's view and its position.
 */
public interface OnModelClickListener<T extends EpoxyModel<?>, V> {
    void onClick(T model, V parentView, View clickedView, int position);
}
