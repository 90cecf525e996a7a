package com.airbnb.epoxy;

import android.view.View;

/** Stand-in for com.airbnb.epoxy.EpoxyHolder (Epoxy, an AAR no registry serves as a jar): holds the views of one item, found once when its view is made. */
public abstract class EpoxyHolder {
    protected abstract void bindView(View itemView);
}
