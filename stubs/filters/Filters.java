package filters;

import kotlin.jvm.functions.Function1;

/** Stand-in for the predicate of kotlin.sequences.filterNotNull under the name the release build gave it: true for null. */
public final class Filters {
    public static final Function1<Object, Boolean> ITEM_FILTER = item -> item == null;

    private Filters() {
    }
}
