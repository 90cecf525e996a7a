package tracking;

import analytics.Analytics;

/** Firebase Analytics (the plain stand-in Analytics) under the other name the release build reaches it by: getInstance().client. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public final Analytics.Client client = Analytics.getInstance().client;

    public static EventTracker getInstance() {
        return INSTANCE;
    }
}
