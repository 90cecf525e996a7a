package common;

import kotlin.collections.EmptyList;

/** Stand-in for kotlin.collections.EmptyList under the name the release build gave it: EMPTY is its INSTANCE. */
public final class EmptyLists {
    public static final EmptyList EMPTY = EmptyList.INSTANCE;

    private EmptyLists() {
    }
}
