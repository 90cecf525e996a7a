package eh;

import java.io.File;

import kotlin.io.FilesKt;

/** Stand-in for kotlin.io.FilesKt.deleteRecursively under the name the release build gave it. */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static boolean delete(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
