package app.collections;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt under the name the release build gave it. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    // collectionSizeOrDefault(iterable, 10)
    public static int collectionSize(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
