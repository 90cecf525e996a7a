package m2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for androidx.core.content.ContextCompat under the name the release build gave it: a is checkSelfPermission. */
public final class g_2 {
    private g_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
