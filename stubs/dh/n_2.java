package dh;

import kotlin.Unit;

/** Stand-in for kotlin.Unit under the name the release build gave it: a = Unit.INSTANCE. */
public final class n_2 {
    public static final Unit a = Unit.INSTANCE;

    private n_2() {
    }
}
