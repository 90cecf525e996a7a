/*
 * Button for the error dialog built by BaseActivity.showErrorDialog. A click passes the UiEvent
 * the button was made with to a Function1, and each getLabel call reads the label from that
 * event's string resources through the activity. Type 0 is the positive button and uses
 * positiveTextRes; any other type is the negative button and uses negativeTextRes.
 */
package base;

import android.app.Dialog;

import app.rating.DialogButton;

import kotlin.jvm.functions.Function1;

import state.UiEvent;

public final class ErrorDialogButton implements DialogButton {
    public final int type;
    public final BaseActivity activity;
    public final Function1 action;
    public final UiEvent errorState;

    public ErrorDialogButton(UiEvent errorState, BaseActivity activity, Function1 action, int type) {
        this.type = type;
        this.errorState = errorState;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(Dialog dialog) {
        switch (this.type) {
            case 0:
                // Type 0 assumes a non-null action, while the negative branch tolerates null, so
                // only negativeAction may be omitted.
                this.action.invoke(this.errorState);
                return;
            default:
                Function1 action = this.action;
                if (action != null) {
                    action.invoke(this.errorState);
                    return;
                }
                return;
        }
    }

    @Override
    public final String getLabel() {
        String label;
        switch (this.type) {
            case 0:
                Number positiveTextRes = this.errorState.positiveTextRes();
                if (positiveTextRes != null) {
                    label = this.activity.getString(positiveTextRes.intValue());
                } else {
                    label = null;
                }
                // A missing resource id gives an empty label rather than null; for example, a null
                // positiveTextRes returns "".
                if (label == null) {
                    return "";
                }
                return label;
            default:
                Number negativeTextRes = this.errorState.negativeTextRes();
                if (negativeTextRes != null) {
                    label = this.activity.getString(negativeTextRes.intValue());
                } else {
                    label = null;
                }
                if (label == null) {
                    return "";
                }
                return label;
        }
    }
}
