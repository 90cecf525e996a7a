package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.airbnb.epoxy.WrappedEpoxyModelClickListener (Epoxy, an AAR no registry serves
 * as a jar): a view's click listener that finds the list item holding the clicked view and hands
 * its model, what the model is bound to (its holder, or else its view) and its position to the
 * model click listener.
 */
public class WrappedEpoxyModelClickListener implements View.OnClickListener {
    private final OnModelClickListener originalClickListener;

    public WrappedEpoxyModelClickListener(OnModelClickListener clickListener) {
        this.originalClickListener = clickListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        View item = view;
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            item = (View) parent;
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        RecyclerView list = (RecyclerView) parent;
        int position = list.getChildAdapterPosition(item);
        EpoxyController.Holder holder = (EpoxyController.Holder) list.findContainingViewHolder(item);
        // The listener is called here even when the position is RecyclerView.NO_POSITION (-1);
        // Epoxy drops a click whose item has no adapter position.
        if (holder != null) {
            originalClickListener.onClick(holder.model, holder.bound, view, position);
        }
    }
}
