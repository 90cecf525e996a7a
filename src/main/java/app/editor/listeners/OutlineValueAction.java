/*
 * Builds a new LayerOutline from the view's current one, replacing only size or blur, and hands it
 * to applyOutline. The id and colour always carry over.
 */
package app.editor.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline;

/** A slider's value as the outline's size (kind 0) or blur (kind 1). */
public final class OutlineValueAction implements Function0<Unit> {
    public final EditorSubMenuOutlineView view;
    public final float value;
    public final int kind;

    public OutlineValueAction(EditorSubMenuOutlineView view, float value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        LayerOutline outline = view.outline;
        // Math.round on a float rounds halves up, so a slider at 4.5 gives 5. Every kind other
        // than 0 changes blur.
        int size = kind == 0 ? Math.round(value) : outline.getSize();
        int blur = kind == 0 ? outline.getBlur() : Math.round(value);
        view.applyOutline(new LayerOutline(outline.getId(), size, blur, outline.getColor()));
        return Unit.INSTANCE;
    }
}
