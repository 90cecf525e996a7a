package common;

import java.io.File;

import kotlin.io.FilesKt;

/** Stand-in for kotlin.io.FilesKt.deleteRecursively under the name the release build gave it. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteFile(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
