/*
 * A delegate for the three BaseListEpoxyController properties. As an ObservableProperty it stores
 * the value and, after every set, asks the owning controller to rebuild its models.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class RebuildObserver extends kotlin.properties.ObservableProperty {
    /**
     * Records which property this delegate backs (0 for items, 1 for callback, anything else for
     * the selected item); every branch performs the same rebuild.
     */
    public final int mode;
    public final BaseListEpoxyController controller;

    public RebuildObserver(kotlin.collections.EmptyList initialValue, BaseListEpoxyController controller, int mode) {
        super(initialValue);
        this.mode = mode;
        this.controller = controller;
    }

    // Any change of the observed property rebuilds the models
    @Override
    public final void afterChange(kotlin.reflect.KProperty property, Object oldValue, Object newValue) {
        // The old and new values are never compared, so setting the same value again still
        // requests a build.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
        }
    }

}
