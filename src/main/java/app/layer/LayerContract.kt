/*
 * Declares what a composite layer offers: separate setters for scale, angle, skew and x and y
 * offsets, a plain setTransform with a suspending follow-up, suspending shadow and outline
 * renders, bitmap capture and drawing onto a canvas.
 */
package app.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo

/** A layer of the preview made of several views (shadow, outline, image), moved as one. */
interface LayerContract {
    val transformInfo: LayerTransformInfo
    val parentView: View

    /**
     * Suspending, so it can only be called from a coroutine.
     */
    suspend fun drawOn(canvas: Canvas)

    fun getView(): View

    fun setScale(scale: Float)

    fun setAngle(rotation: Float)

    fun setSkew(degrees: Float)

    fun setOffsetX(moveX: Float)

    fun setOffsetY(moveY: Float)

    fun setTransform(transformInfo: LayerTransformInfo)

    fun captureBitmap(withOverlay: Boolean): Bitmap?

    /** What follows a transform once it is set, on the view's scope. */
    suspend fun setTransformAsync(transformInfo: LayerTransformInfo)

    /** Renders the shadow of the current bitmap and places it. */
    suspend fun setShadowTransformAsync()

    /** Renders the outline of the current bitmap and places it. */
    suspend fun setOutlineTransformAsync()
}
