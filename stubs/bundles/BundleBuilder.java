package bundles;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** androidx.core's bundleOf under the name the release build gave it. */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle fromPairs(Pair[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
