package geometry

// Compose UI's geometry under the names the release build gave it: Bounds is Rect, and Offsets.ORIGIN
// is Offset.Zero (an offset, like a size, packs its two floats' bits into a long: x high, y low).
class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

object Offsets {
    const val ORIGIN = 0L
}
