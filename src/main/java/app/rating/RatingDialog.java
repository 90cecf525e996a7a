/*
 * Copies its own four fields onto ConfirmDialog's fields just before the parent builds the view,
 * so callers set primaryButton, secondaryButton, iconRes and onDismiss instead. Values set on the
 * parent's fields directly are overwritten, even with null.
 */
package app.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/** The ConfirmDialog as the premium screen fills it, under its other field names. */
public class RatingDialog extends ConfirmDialog {
    public DialogButton primaryButton;
    public DialogButton secondaryButton;
    public Integer iconRes;
    public Function0 onDismiss;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        positiveButton = primaryButton;
        negativeButton = secondaryButton;
        icon = iconRes;
        dismissListener = onDismiss;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
