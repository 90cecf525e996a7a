/*
 * A dialog fragment set up through public fields, which must be set before its view is created
 * because onCreateView reads them once. A null icon hides the image and a null button hides its
 * view. onDismiss calls dismissListener after the framework's own handling.
 */
package app.rating;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ixvelio.app.magiccut.R;

import kotlin.jvm.functions.Function0;

/**
 * A dialog with an optional icon, a title, a message and up to two buttons. A click runs the
 * button's action and closes the dialog; gravity places the window (0 leaves it centred).
 */
public class ConfirmDialog extends DialogFragment {
    public String title;
    public String message;
    public DialogButton positiveButton;
    public DialogButton negativeButton;
    public Integer icon;
    public int gravity;
    public Function0 dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_confirm, container, false);
        ImageView iconView = root.findViewById(R.id.iv_icon);
        // icon is a boxed Integer so that null can mean no icon; setImageResource takes it as a
        // resource id.
        if (icon != null) {
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_message)).setText(message);
        bind(root.findViewById(R.id.btn_positive), positiveButton);
        bind(root.findViewById(R.id.btn_negative), negativeButton);
        // Gravity 0 leaves the window's own placement alone; any other gravity is applied only
        // when U0 is not null at this point.
        if (gravity != 0 && U0 != null) {
            U0.getWindow().setGravity(gravity);
        }
        return root;
    }

    private void bind(Button view, DialogButton button) {
        if (button == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(button.getLabel());
        // The listener reads U0 at click time, not when it is bound, and runs the button's onClick
        // before W.
        view.setOnClickListener(v -> {
            Dialog dialog = U0;
            button.onClick(dialog);
            W();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any value that dismissListener returns is ignored, and a null listener means there is no
        // callback.
        if (dismissListener != null) {
            dismissListener.invoke();
        }
    }
}
