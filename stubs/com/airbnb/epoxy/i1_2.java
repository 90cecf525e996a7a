package com.airbnb.epoxy;

/** Stand-in for com.airbnb.epoxy.WrappedEpoxyModelClickListener under the name the release build gave it. */
public class i1_2 extends WrappedEpoxyModelClickListener {
    public i1_2(OnModelClickListener clickListener) {
        super(clickListener);
    }
}
