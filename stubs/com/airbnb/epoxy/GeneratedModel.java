package com.airbnb.epoxy;

/**
 * Stand-in for com.airbnb.epoxy.GeneratedModel (Epoxy, an AAR no registry serves as a jar): the
 * hooks a generated model runs around bind, as the release build shrank them (no view holder).
 */
public interface GeneratedModel<T> {
    /**
     * Both hooks are empty defaults here; in Epoxy, generated models implement them.
     */
    default void handlePreBind(T view, int position) {
    }

    default void handlePostBind(T view, int position) {
    }
}
