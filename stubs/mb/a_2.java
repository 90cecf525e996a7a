package mb;

import android.os.Bundle;

import analytics.Analytics;

/**
 * Stand-in for Firebase Analytics under the name the release build gave it (the ktx accessor
 * inlined): a() is the instance, field a its client, whose b is logEvent. It hands on to
 * analytics.Analytics, which writes each event to the log.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final Client a = new Client();

    public static a_2 a() {
        return INSTANCE;
    }

    public static final class Client {
        public void b(String origin, String name, Bundle params, boolean fromApp) {
            Analytics.getInstance().client.logEvent(origin, name, params, fromApp);
        }
    }
}
