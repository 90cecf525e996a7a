package ai;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt under the name the release build gave it. */
public final class k_2 {
    private k_2() {
    }

    // indexOf(text, other, startIndex, ignoreCase); the callers pass the defaults, so mask adds nothing
    public static int L(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean N(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
