package runtime;

import android.text.TextUtils;

/** Stand-in for Play services' Preconditions under the name the release build gave it. */
public final class Checks {
    private Checks() {
    }

    /** checkNotEmpty. */
    public static String validate(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
