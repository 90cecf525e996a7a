package imageurl

/** Template images: the ones that ship with the app are read from its assets. */
object ImageUrls {
    @JvmStatic
    val templatesBase: String = "file:///android_asset/"

    // Template images in the assets have one size, so the requested size leaves the path as it is
    @JvmStatic
    fun optimized(width: Int, height: Int, path: String): String =
        if (path.startsWith("http") || path.startsWith("file://")) path else templatesBase + path
}
