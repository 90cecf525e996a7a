/*
 * Declares a button's text and its click handler, which receives a Dialog.
 */
package app.rating;

import android.app.Dialog;

/** A button of a ConfirmDialog: its label and what a click does. */
public interface DialogButton {
    void onClick(Dialog dialog);

    String getLabel();
}
