/*
 * Forwards every click, with the clicked view, to ResizeController.onTemplateClick; the stored
 * kind is never read.
 */
package listeners;

import android.view.View;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.editor.resize.ResizeController;

/** A resize preset's click (kind 3): the controller takes the cell's template. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object controller;
    public final Object item;

    public IndexedClickListener(int kind, Object controller, Object item) {
        this.kind = kind;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The casts happen at click time: controller must be a ResizeController and item a
        // Template, or ClassCastException is thrown.
        ResizeController.onTemplateClick((ResizeController) controller, (Template) item, view);
    }
}
