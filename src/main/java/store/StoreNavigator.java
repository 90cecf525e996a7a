/*
 * Opens this app's store listing by package name, trying a market: uri first and, only when no
 * activity handles it, the web listing over https.
 */
package store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's page in the Play Store app, or on the web where that app is missing. */
public final class StoreNavigator {
    private StoreNavigator() {
    }

    public static void openStore(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
