/*
 * Stateless helpers: a loading request handed to the activity, density-independent lengths scaled
 * to pixels, and an ARGB int written as text.
 */
package common;

import android.content.res.Resources;

import base.BaseActivity;

/** The loading dialog, lengths in pixels and colours as text. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** Shows the loading dialog with no title, if the activity is started. */
    public static void showLoading(BaseActivity activity) {
        activity.showLoadingIfStarted("");
    }

    /** Pixels of a length in dp on this screen. */
    public static int dpToPx(float dp) {
        // Uses the system resources' density, and Math.round rounds halves up, so 1.5 dp at
        // density 3 gives 4.5 and then 5 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A color as a template writes it: "#AARRGGBB". */
    public static String colorToHex(int color) {
        // %08X prints the int's 32 bits as unsigned hex padded to eight digits, so 0xFF336699
        // gives "#FF336699" and 0x00336699 keeps its leading zeros as "#00336699".
        return String.format("#%08X", color);
    }
}
