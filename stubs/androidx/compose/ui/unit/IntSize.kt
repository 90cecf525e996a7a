package androidx.compose.ui.unit

// Stand-in for Compose's IntSize.toSize(): packed int width and height to packed float width and height.
fun toSize(intSize: Long): Long =
    (java.lang.Float.floatToRawIntBits((intSize shr 32).toInt().toFloat()).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(intSize.toInt().toFloat()).toLong() and 0xFFFFFFFFL)
