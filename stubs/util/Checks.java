package util;

/** Stand-in for kotlin.jvm.internal.Intrinsics under the name the release build gave it (checkParameter, checkNotNull). */
public final class Checks extends NullChecks {
    private Checks() {
    }
}
