package metadata;

/** Plain stand-in for Crashlytics' user metadata: crash reporting is not rebuilt here. */
public final class MetadataStore {
}
