/*
 * Builds file paths inside a developer cache folder under the app's files directory. getCacheDir
 * creates the folder when it is missing and returns its path with a trailing slash, which
 * getTempFile then uses.
 */
package app.developer;

import callbacks.LazyInitializers;

import context.AppContext;

import kotlin.Lazy;

import java.io.File;

import ixvelio.app.magiccut.MagicCutApplication;

public abstract class DevelopCacheUtils {
    public static final Lazy defaultStore = kotlin.LazyKt.lazy(LazyInitializers.uploadStore);

    public static File getTempFile(String str) {
        // The trailing slash from getCacheDir makes plain concatenation work, so the name "a"
        // gives ".../images/develop_cache/temp_a.png".
        return new File(getCacheDir() + "temp_" + str +
                ".png");
    }

    public static String getCacheDir() {
        MagicCutApplication magicCutApplication = MagicCutApplication.instance;
        String str = AppContext.get().getFilesDir().getAbsolutePath()
                + "/images/develop_cache/";
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return str;
    }
}
