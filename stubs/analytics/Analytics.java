package analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.core.os.BundleKt;

import java.util.Arrays;

import kotlin.Pair;

/**
 * Plain stand-in for Firebase Analytics as the release build reaches it (the ktx accessor
 * inlined: getInstance().client.logEvent(null, name, params, false); log(params), whose event
 * name the release build lost). An analytics service is not
 * rebuilt here: each event is written to the log.
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public final Client client = new Client();

    protected Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static void log(Pair... params) {
        Log.i("Analytics", Arrays.toString(params));
    }

    /** androidx.core's bundleOf, which the release build put under this name too. */
    public static Bundle bundleOf(Pair[] pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static final class Client {
        public void logEvent(String origin, String name, Bundle params, boolean fromApp) {
            Log.i("Analytics", name + " " + params);
        }
    }
}
