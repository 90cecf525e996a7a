package com.airbnb.epoxy;

/**
 * Stand-in for com.airbnb.epoxy.GeneratedModel (Epoxy, an AAR no registry serves as a jar): the
 * hooks a generated model runs around bind, as the release build shrank them (no view holder);
 * a = handlePreBind, b = handlePostBind.
 */
public interface GeneratedModel<T> {
    default void handlePreBind(T view, int position) {
        a(view, position);
    }

    default void handlePostBind(int position, T view) {
        b(position, view);
    }

    default void a(T view, int position) {
    }

    default void b(int position, T view) {
    }
}
