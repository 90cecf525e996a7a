/*
 * Builds template image URLs: templatesBase is the local prefix, and optimized hands width, height
 * and path to ThumbnailUtils.buildUrl.
 */
package imageurl

import image.ThumbnailUtils
import kk.LOCAL_PREFIX

/** Template images: the ones that ship with the app are read from its assets. */
object ImageUrls {
    @JvmStatic
    val templatesBase: String = LOCAL_PREFIX

    // Template images in the assets have one size, so the requested size leaves the path as it is
    @JvmStatic
    fun optimized(width: Int, height: Int, path: String): String = ThumbnailUtils.buildUrl(width, height, path)
}
