/*
 * Declares what the editor needs from a preview layer view: transform state, separate setters for
 * position, scale and rotation, setting a whole transform, bitmap capture, suspending export
 * drawing, and access to the view and its parent.
 */
package app.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo

/**
 * A view of the preview that shows one layer. initialInfo is the transform it is placed by (kept
 * in step as it moves, turns and scales); transformInfo is where it is now.
 */
interface Layer {
    var initialInfo: LayerTransformInfo
    val transformInfo: LayerTransformInfo

    fun captureBitmap(cropToAspectRatio: Boolean): Bitmap?

    /** Draws the layer onto an export canvas the size of the whole template. */
    suspend fun drawLayer(canvas: Canvas)

    /**
     * Either coordinate may be passed as null.
     */
    fun setTranslation(x: Float?, y: Float?)

    fun applyX(x: Float)

    fun applyY(y: Float)

    fun applyScaleX(scale: Float)

    fun applyScaleY(scale: Float)

    fun applyRotation(rotation: Float)

    fun getView(): View

    fun getParentView(): View

    fun setTransform(info: LayerTransformInfo)
}
