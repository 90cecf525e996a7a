/*
 * Passes the picked colour string to onColorSelected of a SubMenuClickListener built with kind 1
 * over the same shadow view. A new listener is created for every colour.
 */
package app.editor.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;

/** Kind 1: the colour picked in the picker dialog becomes the shadow's, as a palette tap does. */
public final class ShadowSubMenuAction implements Function1<String, Unit> {
    public final EditorSubMenuShadowView view;
    public final int kind;

    public ShadowSubMenuAction(EditorSubMenuShadowView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String color) {
        new SubMenuClickListener(view, 1).onColorSelected(color);
        return Unit.INSTANCE;
    }
}
