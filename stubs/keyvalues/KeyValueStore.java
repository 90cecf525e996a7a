package keyvalues;

/** Plain stand-in for Crashlytics' custom-keys map (made with its entry length limit): crash reporting is not rebuilt here. */
public final class KeyValueStore {
    /**
     * Crashlytics trims keys and values to this length; here the length is ignored and nothing is
     * stored.
     */
    public KeyValueStore(int maxEntryLength) {
    }
}
