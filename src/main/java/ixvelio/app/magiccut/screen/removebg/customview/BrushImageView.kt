/*
 * Turns touches into strokes in image coordinates. Each move adds a line from the last point to
 * the new one, ACTION_UP turns the stroke into a BrushAction on undoPaths, and onDraw paints the
 * stroke still in progress over the image.
 */
package ixvelio.app.magiccut.screen.removebg.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.view.MotionEvent
import android.widget.ImageView
import java.util.Stack
import removebg.editor.state.BrushAction
import removebg.editor.state.BrushMode
import removebg.editor.state.Line

/**
 * The brush editor's canvas: it shows the cutout, and keeps each touch stroke on it as a brush
 * action of lines in the image's pixels (undoPaths; redoPaths holds undone ones). onPathsChanged
 * hears of every change of the two.
 */
class BrushImageView(context: Context) : ImageView(context) {
    @JvmField
    var undoPaths = Stack<BrushAction>()

    @JvmField
    var redoPaths = Stack<BrushAction>()

    @JvmField
    var onPathsChanged: ((Stack<BrushAction>, Stack<BrushAction>) -> Unit)? = null

    var brushMode = BrushMode.ERASE
    private var stroke: ArrayList<Line>? = null
    private var last = FloatArray(2)
    private val paint = Paint().apply {
        color = Color.RED
        alpha = 128
        strokeCap = Paint.Cap.ROUND
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Maps the touch through the inverted image matrix into bitmap pixels: drawn at scale 2
        // with offset (100, 0), a touch at (300, 50) lands on (100, 25).
        val point = floatArrayOf(event.x, event.y).also { Matrix().apply { imageMatrix.invert(this) }.mapPoints(it) }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            stroke = arrayListOf()
            // Starting at the touch point makes the first line zero length, so a tap alone still
            // marks a dot.
            last = point
        }
        // Moves that come before any ACTION_DOWN are consumed but ignored.
        val lines = stroke ?: return true
        lines.add(Line(last[0], last[1], point[0], point[1]))
        last = point
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            undoPaths.push(BrushAction(brushMode, lines, brushSize()))
            // A new stroke leaves the undone ones unreachable, so redo is emptied.
            redoPaths.clear()
            stroke = null
            onPathsChanged?.invoke(undoPaths, redoPaths)
        }
        invalidate()
        return true
    }

    /** The brush's width on screen, in the image's pixels. */
    private fun brushSize() = BRUSH_DP * resources.displayMetrics.density / FloatArray(9).also(imageMatrix::getValues)[Matrix.MSCALE_X]

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lines = stroke ?: return
        canvas.save()
        canvas.concat(imageMatrix)
        // The canvas is in image coordinates here, so this width shows as BRUSH_DP on screen; at
        // density 2 and scale 0.5 it is 96 image pixels.
        paint.strokeWidth = brushSize()
        lines.forEach { canvas.drawLine(it.startX, it.startY, it.endX, it.endY, paint) }
        canvas.restore()
    }

    private companion object {
        const val BRUSH_DP = 24f
    }
}
