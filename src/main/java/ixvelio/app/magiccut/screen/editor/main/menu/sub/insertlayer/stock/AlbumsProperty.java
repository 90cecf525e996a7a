/*
 * Seeds ControllerProperty with an empty list, so a StockController's items read as empty before
 * anything is assigned; the controller and kind pass to ControllerProperty unchanged.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.magiccut.screen.editor.main.menu.main.ControllerProperty;

import kotlin.collections.CollectionsKt;

/** The release build's "rebuild on change" list property (kind 2): a ControllerProperty that starts empty. */
public final class AlbumsProperty extends ControllerProperty implements kotlin.properties.ReadWriteProperty {
    public AlbumsProperty(EpoxyController controller, int kind) {
        super(CollectionsKt.emptyList(), controller, kind);
    }
}
