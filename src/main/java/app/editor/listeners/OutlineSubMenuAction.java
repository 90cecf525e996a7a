/*
 * Passes the picked colour string to onColorSelected of a SubMenuClickListener built with kind 0
 * over the same outline view. A new listener is created for every colour.
 */
package app.editor.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;

/** Kind 1: the colour picked in the picker dialog becomes the outline's, as a palette tap does. */
public final class OutlineSubMenuAction implements Function1<String, Unit> {
    public final EditorSubMenuOutlineView view;
    public final int kind;

    public OutlineSubMenuAction(EditorSubMenuOutlineView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String color) {
        new SubMenuClickListener(view, 0).onColorSelected(color);
        return Unit.INSTANCE;
    }
}
