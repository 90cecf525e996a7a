package analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Plain stand-in for Firebase Analytics as the release build reaches it (the ktx accessor
 * inlined: getInstance().client.logEvent(null, name, params, false)). An analytics service is not
 * rebuilt here: each event is written to the log.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public final Client client = new Client();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static final class Client {
        public void logEvent(String origin, String name, Bundle params, boolean fromApp) {
            Log.i("Analytics", name + " " + params);
        }
    }
}
