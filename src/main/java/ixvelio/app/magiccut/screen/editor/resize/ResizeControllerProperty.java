/*
 * Passes its three arguments unchanged to ControllerProperty, so a ResizeController property is
 * declared with its start value, the controller and its index.
 */
package ixvelio.app.magiccut.screen.editor.resize;

import ixvelio.app.magiccut.screen.editor.main.menu.main.ControllerProperty;

/** ControllerProperty under the name ResizeController uses (index 0 items, 1 callback, 2 selection). */
public final class ResizeControllerProperty extends ControllerProperty {
    public ResizeControllerProperty(Object initialValue, ResizeController controller, int index) {
        super(initialValue, controller, index);
    }
}
