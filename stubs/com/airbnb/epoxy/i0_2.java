package com.airbnb.epoxy;

/** Stand-in for com.airbnb.epoxy.EpoxyModelWithHolder under the name the release build gave it. */
public abstract class i0_2<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {
}
