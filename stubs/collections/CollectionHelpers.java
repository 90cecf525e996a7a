package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt under the name the release build gave it. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    // filterNotNull
    public static List prepareList(List list) {
        return CollectionsKt.filterNotNull(list);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
