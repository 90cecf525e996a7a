package util;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the measurement SDK's holder of its preferences file. */
public final class PreferenceStore {
    private final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public SharedPreferences preferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
