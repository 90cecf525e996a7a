/*
 * Forwards user slider changes from the outline sub-menu to an outline action, choosing one of two
 * action variants by the kind given at construction, and refuses the change while the view is
 * locked.
 */
package app.editor.listeners;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import app.context.LockStates;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;

public final class OutlineSliderListener implements BaseOnChangeListener {
    public final int kind;
    public final EditorSubMenuOutlineView outlineView;

    public OutlineSliderListener(EditorSubMenuOutlineView editorSubMenuOutlineView, int i) {
        this.kind = i;
        this.outlineView = editorSubMenuOutlineView;
    }

    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        // Every kind takes the default branch, and the Object is cast to Slider, so a non-Slider
        // source throws ClassCastException.
        switch (this.kind) {
            default:
                handleValueChange((Slider) obj, f, z);
                return;
        }
    }

    /**
     * The boolean is the Material fromUser flag, so programmatic updates are ignored and only user
     * drags reach the action. Kind 0 maps to action variant 0, and any other kind maps to variant
     * 1.
     */
    public final void handleValueChange(Slider slider, float f, boolean z) {
        switch (this.kind) {
            case 0:
                int i = EditorSubMenuOutlineView.VIEW_ID;
                EditorSubMenuOutlineView editorSubMenuOutlineView = this.outlineView;
                if (z) {
                    // The action is built before the lock check but invoked only when unlocked.
                    // When locked, the view shows its locked state instead and the value is not
                    // applied here.
                    OutlineValueAction onOutlineChange = new OutlineValueAction(editorSubMenuOutlineView, f, 0);
                    if (LockStates.isLocked(editorSubMenuOutlineView.lockState)) {
                        editorSubMenuOutlineView.showLocked();
                        return;
                    } else {
                        onOutlineChange.invoke();
                        return;
                    }
                }
                return;
            default:
                int i3 = EditorSubMenuOutlineView.VIEW_ID;
                EditorSubMenuOutlineView editorSubMenuOutlineView2 = this.outlineView;
                if (z) {
                    OutlineValueAction onOutlineChange2 = new OutlineValueAction(editorSubMenuOutlineView2, f, 1);
                    if (LockStates.isLocked(editorSubMenuOutlineView2.lockState)) {
                        editorSubMenuOutlineView2.showLocked();
                        return;
                    } else {
                        onOutlineChange2.invoke();
                        return;
                    }
                }
                return;
        }
    }
}
