package com.airbnb.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for com.airbnb.epoxy.EpoxyModel (Epoxy, an AAR no registry serves as a jar): one item
 * of a list, with an id, the view it builds and binds, and its span size. The generated models
 * call validateStateHasNotChangedSinceAdded under the release build's name s (its arguments in the
 * release build's order). Debug validation is off, as in a release build. A span size override
 * callback, when set, wins over getSpanSize.
 */
public abstract class EpoxyModel<T> {
    private static long nextGeneratedId = -1;
    private long id = nextGeneratedId--;
    /** When set, it gives the model's span size in place of getSpanSize. */
    public SpanSizeOverrideCallback spanSizeOverride;

    public EpoxyModel<T> id(long id) {
        // No guard here; Epoxy throws when the id of a model that is already added to a controller
        // is changed.
        this.id = id;
        return this;
    }

    /** A 64-bit FNV-1a hash of the key, as Epoxy makes ids from strings. */
    public EpoxyModel<T> id(CharSequence key) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < key.length(); i++) {
            hash ^= key.charAt(i);
            hash *= 0x100000001b3L;
        }
        return id(hash);
    }

    public void addTo(EpoxyController controller) {
        controller.addInternal(this);
    }

    public void addWithDebugValidation(EpoxyController controller) {
    }

    public void onMutation() {
    }

    public void validateStateHasNotChangedSinceAdded(String descriptor, int position) {
    }

    public final void s(int position, String descriptor) {
        validateStateHasNotChangedSinceAdded(descriptor, position);
    }

    public View buildView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getDefaultLayout(), parent, false);
    }

    /**
     * Gives 0 here, which names no layout to inflate; in Epoxy this method is abstract, so each
     * model names its own layout.
     */
    public int getDefaultLayout() {
        return 0;
    }

    public int getViewType() {
        return getDefaultLayout();
    }

    public void bind(T view) {
    }

    /** Binding over a view that showed previouslyBoundModel. */
    public void bind(T view, EpoxyModel<?> previouslyBoundModel) {
        bind(view);
    }

    public void unbind(T view) {
    }

    public int getSpanSize(int totalSpanCount) {
        return 1;
    }

    public final int getSpanSizeInternal(int totalSpanCount, int position, int itemCount) {
        SpanSizeOverrideCallback override = spanSizeOverride;
        return override != null ? override.getSpanSize(totalSpanCount, position, itemCount) : getSpanSize(totalSpanCount);
    }

    public interface SpanSizeOverrideCallback {
        int getSpanSize(int totalSpanCount, int position, int itemCount);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((EpoxyModel<?>) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "{" + getClass().getSimpleName() + " id=" + id + "}";
    }
}
