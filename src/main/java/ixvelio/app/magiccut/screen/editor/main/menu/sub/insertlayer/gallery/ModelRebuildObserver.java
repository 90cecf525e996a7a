/*
 * Property delegate that asks a category controller to rebuild its models after every assignment.
 * ObservableProperty calls afterChange on each set without comparing the old and new values, so
 * assigning an equal list still requests a rebuild. The variant selects a branch, and both
 * branches do the same.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModelRebuildObserver extends kotlin.properties.ObservableProperty {
    public final GalleryCategoryController controller;
    public final int variant;

    public ModelRebuildObserver(List initialValue, GalleryCategoryController galleryCategoryController, int variant) {
        super(initialValue);
        this.variant = variant;
        this.controller = galleryCategoryController;
    }

    @Override // kotlin.properties.ObservableProperty
    public final void afterChange(kotlin.reflect.KProperty property, Object oldValue, Object newValue) {
        int variant = this.variant;
        EpoxyController epoxyController = this.controller;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
        }
    }
}
