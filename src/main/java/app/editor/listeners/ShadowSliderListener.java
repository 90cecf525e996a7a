/*
 * Routes user changes from the shadow sub-menu's sliders to shadow actions, where the kind chosen
 * at construction picks action variant 0, 1, 2 or 3. Every action is handed to the view's
 * runIfUnlocked instead of being invoked directly, and changes not made by the user are dropped.
 */
package app.editor.listeners;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import ixvelio.app.magiccut.customview.slider.MiddleSlider;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;

public final class ShadowSliderListener implements BaseOnChangeListener {
    public final int kind;
    public final EditorSubMenuShadowView shadowView;

    public ShadowSliderListener(EditorSubMenuShadowView editorSubMenuShadowView, int i) {
        this.kind = i;
        this.shadowView = editorSubMenuShadowView;
    }

    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        // Kinds 0 to 2 go through handleValueChange with a plain Slider. Any other kind expects a
        // MiddleSlider, and a source of another type throws ClassCastException on the cast.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                handleValueChange((Slider) obj, f, z);
                return;
            default:
                MiddleSlider middleSlider = (MiddleSlider) obj;
                int i4 = EditorSubMenuShadowView.VIEW_ID;
                EditorSubMenuShadowView editorSubMenuShadowView4 = this.shadowView;
                // Only user-made changes build an action, and kind 3 and above all use variant 3;
                // for example, kind 7 still produces variant 3.
                if (z) {
                    editorSubMenuShadowView4.runIfUnlocked(new ShadowValueAction(editorSubMenuShadowView4, f, 3));
                    return;
                }
                return;
        }
    }

    public final void handleValueChange(Slider slider, float f, boolean z) {
        // Reached only for kinds 0 to 2 from onValueChange. Kinds 0 and 1 map to their own
        // variants, and the default branch, in practice kind 2, maps to variant 2.
        switch (this.kind) {
            case 0:
                int i = EditorSubMenuShadowView.VIEW_ID;
                EditorSubMenuShadowView editorSubMenuShadowView = this.shadowView;
                if (z) {
                    editorSubMenuShadowView.runIfUnlocked(new ShadowValueAction(editorSubMenuShadowView, f, 0));
                    return;
                }
                return;
            case 1:
                int i2 = EditorSubMenuShadowView.VIEW_ID;
                EditorSubMenuShadowView editorSubMenuShadowView2 = this.shadowView;
                if (z) {
                    editorSubMenuShadowView2.runIfUnlocked(new ShadowValueAction(editorSubMenuShadowView2, f, 1));
                    return;
                }
                return;
            default:
                int i3 = EditorSubMenuShadowView.VIEW_ID;
                EditorSubMenuShadowView editorSubMenuShadowView3 = this.shadowView;
                if (z) {
                    editorSubMenuShadowView3.runIfUnlocked(new ShadowValueAction(editorSubMenuShadowView3, f, 2));
                    return;
                }
                return;
        }
    }
}
