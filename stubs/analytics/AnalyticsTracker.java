package analytics;

/** Firebase Analytics (the plain stand-in Analytics) under another name the release build reaches it by. */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public final Analytics.Client client = Analytics.getInstance().client;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }
}
