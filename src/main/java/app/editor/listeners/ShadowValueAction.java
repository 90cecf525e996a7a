/*
 * Builds a new LayerShadow from the view's current one, replacing only the field that kind
 * selects, and hands it to applyShadow. The id and colour always carry over.
 */
package app.editor.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow;

/** A slider's value as the shadow's intensity (kind 0), blur (1), distance (2) or direction (3). */
public final class ShadowValueAction implements Function0<Unit> {
    public final EditorSubMenuShadowView view;
    public final float value;
    public final int kind;

    public ShadowValueAction(EditorSubMenuShadowView view, float value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        LayerShadow shadow = view.shadow;
        // Intensity and blur are rounded to whole numbers, while distance and direction keep the
        // float. At 12.7, kind 2 keeps distance 12.7 but kind 1 sets blur 13. A kind outside 0 to
        // 3 reapplies the shadow unchanged.
        view.applyShadow(new LayerShadow(shadow.getId(),
                kind == 0 ? Math.round(value) : shadow.getIntensity(),
                kind == 1 ? Math.round(value) : shadow.getBlur(),
                shadow.getColor(),
                kind == 2 ? value : shadow.getDistance(),
                kind == 3 ? value : shadow.getDirection()));
        return Unit.INSTANCE;
    }
}
