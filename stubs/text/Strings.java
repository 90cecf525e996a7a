package text;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt.isBlank under the name the release build gave it. */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
