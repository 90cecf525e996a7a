package ixvelio.app.magiccut.screen.editor.resize;

import delegates.ReadWriteDelegate;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/** Property delegate of ResizeController (index 0 items, 1 callback, 2 selection): a change rebuilds the models. */
public final class ResizeControllerProperty extends ObservableProperty implements ReadWriteDelegate {
    public final ResizeController controller;
    public final int index;

    public ResizeControllerProperty(Object initialValue, ResizeController controller, int index) {
        super(initialValue);
        this.controller = controller;
        this.index = index;
    }

    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        controller.requestModelBuild();
    }
}
