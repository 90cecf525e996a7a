/*
 * Creates a new PickerDialog on every call, gives it the callback and shows it through the given
 * fragment manager under the tag PickerDialog.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.picker.PickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the colour picker over the activity; the colour picked goes to onPicked. */
public final class DialogLauncher {
    private DialogLauncher() {
    }

    public static void show(FragmentManager manager, AppCompatActivity activity, Function1<? super String, Unit> onPicked) {
        PickerDialog dialog = new PickerDialog();
        dialog.setOnPicked(onPicked);
        dialog.show(manager, "PickerDialog");
    }
}
