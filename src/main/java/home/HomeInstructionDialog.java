/*
 * The first-run dialog fills in its title, message and button before the base dialog builds its
 * view, and reports its closing to the parent fragment manager.
 */
package home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.rating.ConfirmDialog;

import base.BaseActivity;

import ixvelio.app.magiccut.R;

/**
 * Tells a new user how to start, with one "got it" button. Closing it gives the screen the
 * fragment result "RK_HOME_INSTRUCTION".
 */
public final class HomeInstructionDialog extends ConfirmDialog {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        title = getString(R.string.home_instruction_title);
        message = getString(R.string.home_instruction_message);
        positiveButton = new HomeDialogButton((BaseActivity) Q(), 3);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sent after the base dismissal, with an empty bundle, each time the dialog closes,
        // whether by its button or otherwise.
        getParentFragmentManager().setFragmentResult("RK_HOME_INSTRUCTION", new Bundle());
    }
}
