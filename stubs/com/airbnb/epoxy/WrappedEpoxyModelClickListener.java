package com.airbnb.epoxy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.airbnb.epoxy.WrappedEpoxyModelClickListener (Epoxy, an AAR no registry serves
 * as a jar): a click on a view of an item tells the listener the item's model, what the model is
 * bound to (its holder, or its view), the clicked view and the item's position.
 */
public class WrappedEpoxyModelClickListener<T extends EpoxyModel<?>, V> implements View.OnClickListener {
    private final OnModelClickListener<T, V> originalClickListener;

    public WrappedEpoxyModelClickListener(OnModelClickListener<T, V> clickListener) {
        this.originalClickListener = clickListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        View item = view;
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        RecyclerView recyclerView = (RecyclerView) item.getParent();
        y_2.Holder holder = (y_2.Holder) recyclerView.getChildViewHolder(item);
        originalClickListener.onClick((T) holder.model, (V) holder.bound, view, recyclerView.getChildAdapterPosition(item));
    }
}
