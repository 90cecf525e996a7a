/*
 * Returns addresses that carry a known scheme as they are, and prefixes any other path with
 * LOCAL_PREFIX.
 */
package image;

import kk.LocalPathsKt;

/** Thumbnail addresses of graphics: shipped graphics are read from the assets at their own size. */
public final class ThumbnailUtils {
    private ThumbnailUtils() {
    }

    public static String buildUrl(int width, int height, String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("content://")
                || url.startsWith("file://")) {
            return url;
        }
        // Example: "shapes/star.png" becomes LOCAL_PREFIX + "shapes/star.png".
        return LocalPathsKt.LOCAL_PREFIX + url;
    }
}
