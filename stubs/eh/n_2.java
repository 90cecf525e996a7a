package eh;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt under the name the release build gave it. */
public final class n_2 {
    private n_2() {
    }

    // collectionSizeOrDefault(iterable, 10)
    public static int V0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
