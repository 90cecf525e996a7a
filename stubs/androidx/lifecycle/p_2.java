package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.Lifecycle.State under the name the release build gave it (the
 * real State of lifecycle-common is an enum and cannot be extended). Same constants in the same
 * order; a(state) is isAtLeast.
 */
public enum p_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public final boolean a(p_2 state) {
        return compareTo(state) >= 0;
    }

    public final Lifecycle.State toState() {
        return Lifecycle.State.values()[ordinal()];
    }
}
