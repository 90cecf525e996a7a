/*
 * Thin static wrappers for Java callers over a Kotlin Boolean extension and FileProvider.
 */
package utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import booleanext.BooleanExtKt;

/** Small helpers: a nullable flag read as false when absent, and a shareable uri of an app file. */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isTrue(Boolean value) {
        return BooleanExtKt.isTrue(value);
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority must name a FileProvider declared for this package; a file outside its
        // configured paths makes getUriForFile throw IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
