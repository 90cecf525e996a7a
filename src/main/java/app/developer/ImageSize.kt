package app.developer

/** A template image as measured on the optimise screen: its file size in kb and its size in pixels. */
data class ImageSize(val length: Int, val width: Int, val height: Int)
