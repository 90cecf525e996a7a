/*
 * Labelled dialog button whose click runs a Function0. Type 0 calls the action directly and
 * expects it to be set, while any other type calls it only when it is non-null.
 */
package base;

import android.app.Dialog;

import app.rating.DialogButton;

import kotlin.jvm.functions.Function0;

public final class ButtonAction implements DialogButton {
    /**
     * BaseActivity.showConfirmDialog passes 0 for the ok button and 1 for the cancel button.
     */
    public final int type;
    public final Function0 action;
    public final String label;

    public ButtonAction(String label, Function0 action, int type) {
        this.type = type;
        this.label = label;
        this.action = action;
    }

    @Override
    public final void onClick(Dialog dialog) {
        switch (this.type) {
            case 0:
                this.action.invoke();
                return;
            default:
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
        }
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
