package r7;

import androidx.compose.runtime.Composer;

/** Compose's Composer.Empty under the name the release build gave it. */
public final class c_2 {
    public static final Object h = Composer.Companion.getEmpty();

    private c_2() {
    }
}
