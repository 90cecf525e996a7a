package eh;

import kotlin.collections.EmptyList;

/** Stand-in for kotlin.collections.EmptyList under the name the release build gave it: c is its INSTANCE. */
public final class s_2 {
    public static final EmptyList c = EmptyList.INSTANCE;

    private s_2() {
    }
}
