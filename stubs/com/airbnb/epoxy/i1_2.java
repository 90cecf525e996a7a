package com.airbnb.epoxy;

/** Stand-in for com.airbnb.epoxy.WrappedEpoxyModelClickListener under the name the release build gave it. */
public final class i1_2 extends WrappedEpoxyModelClickListener {
    @SuppressWarnings("unchecked")
    public i1_2(OnModelClickListener clickListener) {
        super(clickListener);
    }
}
