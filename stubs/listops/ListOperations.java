package listops;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.collections.CollectionsKt under the name the release build gave it. */
public final class ListOperations {
    private ListOperations() {
    }

    // removeAll(list, predicate)
    public static boolean removeWhere(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
