package text;

import kotlin.text.StringsKt;

/**
 * Stand-in for kotlin.text.StringsKt.isBlank under the name the release build gave it; joinWith is
 * the release build's outlined string concatenation, merged into the same class.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }
}
