package xf;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for static helpers the release build merged under this name: U is
 * kotlin.collections.listOf(vararg), H the remote config (Firebase's, here the app's settings,
 * AdSettings).
 */
public final class c0_2 {
    private c0_2() {
    }

    public static app.imagepicker.AdSettings H() {
        return app.imagepicker.AdSettings.INSTANCE;
    }

    public static List U(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
