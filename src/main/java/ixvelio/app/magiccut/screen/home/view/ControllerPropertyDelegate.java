/*
 * Forwards its arguments unchanged to ControllerProperty and adds only the ReadWriteProperty
 * interface, so HomeEpoxyController can use it as a Kotlin property delegate.
 */
package ixvelio.app.magiccut.screen.home.view;

import ixvelio.app.magiccut.screen.editor.main.menu.main.ControllerProperty;

/** ControllerProperty of HomeEpoxyController (index 0..5), under the name and members it uses. */
public final class ControllerPropertyDelegate extends ControllerProperty implements kotlin.properties.ReadWriteProperty {
    public ControllerPropertyDelegate(Object initialValue, HomeEpoxyController controller, int index) {
        super(initialValue, controller, index);
    }
}
