package analytics;

/** Firebase Analytics (the plain stand-in Analytics) under another name the release build reaches it by. */
public final class AnalyticsTracker extends Analytics {
    private AnalyticsTracker() {
    }
}
