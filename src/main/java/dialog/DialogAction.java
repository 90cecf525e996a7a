package dialog;

import app.rating.DialogButton;

/** The dialog button contract (app.rating.DialogButton) under the other name that home's buttons implement. */
public interface DialogAction extends DialogButton {
}
