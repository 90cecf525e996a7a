/*
 * Forwards every click, with the clicked view, to the static
 * AddTextAllStyleController.onItemClick; the stored kind is never read.
 */
package listeners;

import android.view.View;

import ixvelio.app.magiccut.screen.editor.addtext.AddTextAllStyleController;
import ixvelio.app.magiccut.screen.editor.common.TextItem;

/** Kind 1: a tap on a text style of the add-text grid goes to its controller with the style. */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object controller;
    public final Object item;

    public ItemClickListener(int kind, Object controller, Object item) {
        this.kind = kind;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The casts happen at click time: a controller that is not an AddTextAllStyleController,
        // or an item that is not a TextItem, throws ClassCastException.
        AddTextAllStyleController.onItemClick((AddTextAllStyleController) controller, (TextItem) item, view);
    }
}
