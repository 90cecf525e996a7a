package base

/** An image's size in pixels. */
data class Dimensions(val width: Int, val height: Int)
