package analytics;

/** Firebase Analytics (the plain stand-in Analytics) under the other name the release build reaches it by: getInstance().analytics. */
public final class AnalyticsLogger {
    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public final Analytics.Client analytics = Analytics.getInstance().client;

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }
}
