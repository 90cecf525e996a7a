package eh;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt under the name the release build gave it. */
public final class q_2 {
    private q_2() {
    }

    public static Object i1(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List x1(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
