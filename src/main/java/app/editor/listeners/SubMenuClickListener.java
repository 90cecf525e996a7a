/*
 * Handles palette events for the outline and shadow sub-menus, where kind 0 treats the layout as
 * the outline view and any other kind treats it as the shadow view. onActivate opens the picker
 * dialog through DialogLauncher when the view is unlocked and hosted in an AppCompatActivity.
 * onColorSelected applies the chosen colour string through an ActionLambda. The layout and kind
 * must agree, since each branch casts the layout to its view type.
 */
package app.editor.listeners;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import common.ViewHelpers;

import app.context.LockStates;
import app.dialog.DialogLauncher;
import app.picker.PickerDialog;

import ixvelio.app.magiccut.customview.ColorPaletteListener;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;

import app.ui.util.ActionLambda;

public final class SubMenuClickListener implements ColorPaletteListener {
    public final int kind;
    /**
     * Held as a ConstraintLayout and cast in each callback; a kind that does not match the
     * layout's real type throws ClassCastException.
     */
    public final ConstraintLayout layout;

    public SubMenuClickListener(ConstraintLayout constraintLayout, int i) {
        this.kind = i;
        this.layout = constraintLayout;
    }

    @Override
    public final void onActivate() {
        switch (this.kind) {
            case 0:
                EditorSubMenuOutlineView editorSubMenuOutlineView = (EditorSubMenuOutlineView) this.layout;
                if (!LockStates.isLocked(editorSubMenuOutlineView.lockState)) {
                    AppCompatActivity activity = null;
                    // The view's context must itself be an AppCompatActivity. Any other context,
                    // such as a wrapper around one, leaves activity null, and the dialog is then
                    // not shown.
                    Context context = editorSubMenuOutlineView.getContext();
                    if (context instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context;
                    }
                    if (activity != null) {
                        int i = PickerDialog.DIALOG_ID;
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        // The dialog gets the activity's support FragmentManager and an outline
                        // action with variant 1; the shadow branch below mirrors this with a
                        // shadow action.
                        DialogLauncher.show(supportFragmentManager, activity, new OutlineSubMenuAction(editorSubMenuOutlineView, 1));
                        return;
                    }
                    return;
                }
                return;
            default:
                EditorSubMenuShadowView editorSubMenuShadowView = (EditorSubMenuShadowView) this.layout;
                if (!LockStates.isLocked(editorSubMenuShadowView.lockState)) {
                    AppCompatActivity activity2 = null;
                    Context context2 = editorSubMenuShadowView.getContext();
                    if (context2 instanceof AppCompatActivity) {
                        activity2 = (AppCompatActivity) context2;
                    }
                    if (activity2 != null) {
                        int i2 = PickerDialog.DIALOG_ID;
                        FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                        DialogLauncher.show(supportFragmentManager2, activity2, new ShadowSubMenuAction(editorSubMenuShadowView, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onColorSelected(String color) {
        switch (this.kind) {
            case 0:
                EditorSubMenuOutlineView editorSubMenuOutlineView = (EditorSubMenuOutlineView) this.layout;
                ActionLambda outlineAction = new ActionLambda(20, editorSubMenuOutlineView, color);
                int i = EditorSubMenuOutlineView.VIEW_ID;
                // The outline branch checks the lock itself and shows the locked state, while the
                // shadow branch passes the action to runIfUnlocked instead.
                if (LockStates.isLocked(editorSubMenuOutlineView.lockState)) {
                    editorSubMenuOutlineView.showLocked();
                    return;
                } else {
                    outlineAction.invoke();
                    return;
                }
            default:
                EditorSubMenuShadowView editorSubMenuShadowView = (EditorSubMenuShadowView) this.layout;
                ActionLambda shadowAction = new ActionLambda(21, editorSubMenuShadowView, color);
                int i2 = EditorSubMenuShadowView.VIEW_ID;
                editorSubMenuShadowView.runIfUnlocked(shadowAction);
                return;
        }
    }
}
