package ai;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt under the name the release build gave it. */
public final class i_2 {
    private i_2() {
    }

    public static Float y(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
