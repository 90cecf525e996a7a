package keyvalues;

/** Plain stand-in for Crashlytics' custom-keys map: crash reporting is not rebuilt here. */
public final class KeyValueStore {
    public final int maxEntryLength;

    public KeyValueStore(int maxEntryLength) {
        this.maxEntryLength = maxEntryLength;
    }
}
