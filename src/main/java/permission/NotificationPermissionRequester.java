/*
 * Only holds the context and launcher it is built with; nothing here launches a request, so
 * callers use launcher themselves.
 */
package permission;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

/** Asks for the notification permission through the screen's permission launcher. */
public final class NotificationPermissionRequester {
    public final Context context;
    public final ActivityResultLauncher<String> launcher;

    public NotificationPermissionRequester(Context context, ActivityResultLauncher<String> launcher) {
        this.context = context;
        this.launcher = launcher;
    }
}
