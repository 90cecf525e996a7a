package tracking;

import analytics.Analytics;

/** Firebase Analytics (the plain stand-in Analytics) under the other name the release build reaches it by: getInstance().client. */
public final class EventTracker extends Analytics {
    private EventTracker() {
    }
}
