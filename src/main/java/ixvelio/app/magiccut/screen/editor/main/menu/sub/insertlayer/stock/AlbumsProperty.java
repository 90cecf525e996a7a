package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import com.airbnb.epoxy.y_2;

import kotlin.collections.CollectionsKt;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/** The release build's "rebuild on change" list property (kind 2): starts empty; each change rebuilds the controller's models. */
public final class AlbumsProperty extends ObservableProperty implements uh.c_2 {
    public final y_2 controller;
    public final int kind;

    public AlbumsProperty(y_2 controller, int kind) {
        super(CollectionsKt.emptyList());
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        controller.requestModelBuild();
    }
}
