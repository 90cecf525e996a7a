package com.airbnb.epoxy;

/** Stand-in for com.airbnb.epoxy.GeneratedModel under the name the release build gave it. */
public interface p0_2<T> extends GeneratedModel<T> {
}
