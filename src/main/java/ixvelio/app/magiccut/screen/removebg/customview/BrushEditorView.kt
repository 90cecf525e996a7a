/*
 * Keeps the image and its mask, and shows the cutout of one through the other in a full-size
 * BrushImageView. Every finished stroke runs showCutout, which repaints all pending strokes into a
 * copy of the mask, so the stored mask changes only through setMaskBitmap.
 */
package ixvelio.app.magiccut.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.hypot
import removebg.editor.state.BrushMode
import removebg.editor.state.Line
import removebg.editor.state.StateCallback
import repository.cutoutOf

/**
 * The remove-bg editor's brush editor: the cutout of its image through its mask, with the strokes
 * not yet applied painted into the mask (an erase stroke clears it, a restore stroke fills it).
 */
class BrushEditorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Its views, as a binding holds them. */
    class Views(@JvmField val brushImage: BrushImageView)

    @JvmField
    val views = Views(BrushImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) })
    private var image: Bitmap? = null
    private var mask: Bitmap? = null

    init {
        // The stacks passed in are ignored; brushedMask reads the view's own undoPaths instead.
        views.brushImage.onPathsChanged = { _, _ -> showCutout() }
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        image = bitmap
        showCutout()
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        mask = bitmap
        showCutout()
    }

    fun setBrushMode(mode: BrushMode) {
        views.brushImage.brushMode = mode
    }

    /** Strokes are drawn that are not applied to the mask yet. */
    fun isBrushing() = views.brushImage.undoPaths.isNotEmpty()

    /** Hands the mask with the pending strokes to the callback, or null when there are none. */
    fun applyBrush(callback: StateCallback) = callback.invoke(if (isBrushing()) brushedMask() else null)

    /** The mask with the pending strokes painted in. */
    fun brushedMask(): Bitmap? {
        val mask = mask ?: return null
        val width = mask.width
        // The pixels are copied out, so the stored mask is left untouched.
        val pixels = IntArray(width * mask.height).also { mask.getPixels(it, 0, width, 0, 0, width, mask.height) }
        // Stack iterates oldest first, so where strokes overlap the later one wins: a restore
        // drawn over an erase leaves white.
        for (action in views.brushImage.undoPaths) {
            val value = if (action.brushMode == BrushMode.ERASE) Color.TRANSPARENT else Color.WHITE
            // The radius is half the stroke width, both measured in image pixels.
            for (line in action.paths) paint(pixels, width, line as Line, action.brushSize / 2, value)
        }
        return Bitmap.createBitmap(pixels, width, mask.height, Bitmap.Config.ARGB_8888)
    }

    /** Sets each pixel whose centre lies within radius of the line. */
    private fun paint(pixels: IntArray, width: Int, line: Line, radius: Float, value: Int) {
        val height = pixels.size / width
        val dx = line.endX - line.startX
        val dy = line.endY - line.startY
        val length2 = dx * dx + dy * dy
        // Scans only the line's bounding box widened by radius and clamped to the bitmap; for a
        // line from (0,0) to (10,0) with radius 2, that is rows 0..2 and columns 0..12.
        for (y in maxOf(0, floor(minOf(line.startY, line.endY) - radius).toInt())..minOf(height - 1, ceil(maxOf(line.startY, line.endY) + radius).toInt())) {
            for (x in maxOf(0, floor(minOf(line.startX, line.endX) - radius).toInt())..minOf(width - 1, ceil(maxOf(line.startX, line.endX) + radius).toInt())) {
                val px = x + 0.5f - line.startX
                val py = y + 0.5f - line.startY
                // t projects the pixel centre onto the line, clamped to the segment. A tap gives a
                // zero-length line, so t is 0 and a disc around the start is painted.
                val t = if (length2 == 0f) 0f else ((px * dx + py * dy) / length2).coerceIn(0f, 1f)
                // For the line above, pixel (5,1) has its centre at (5.5,1.5), t is 0.55 and its
                // distance is 1.5, so it is set; pixel (5,2) is 2.5 away and is left.
                if (hypot(px - t * dx, py - t * dy) <= radius) pixels[y * width + x] = value
            }
        }
    }

    private fun showCutout() {
        val image = image ?: return
        val mask = brushedMask() ?: return
        // On a size mismatch the view keeps its previous bitmap.
        if (mask.width == image.width && mask.height == image.height) views.brushImage.setImageBitmap(cutoutOf(image, mask))
    }
}
