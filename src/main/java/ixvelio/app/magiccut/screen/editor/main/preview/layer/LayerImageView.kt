/*
 * Draws a bitmap scaled to the view's width and implements Layer so the editor can move, scale,
 * rotate and export it. setImageBitmap takes ownership of the bitmap and triggers a new measure
 * and draw. onMeasure sizes the view to a share of the available width, taken from
 * initialInfo.imageWidth/aspectWidth, and keeps the bitmap's proportions. The rotation and scale
 * setters mirror their values into initialInfo. transformInfo copies imageWidth and aspectWidth
 * from initialInfo onto the result of transformInfoOf. drawLayer renders the stored bitmap onto an
 * export canvas.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import app.layer.Layer
import app.transform.applyTionTransform
import app.transform.applyTranslation
import app.transform.bitmapOf
import app.transform.notifyPositionChanged
import app.transform.transformInfoOf
import app.transform.updateLayout
import common.ViewAndEventHelpers
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo

open class LayerImageView(context: Context, set: AttributeSet?) :
    View(context, set, 0), Layer {
    /**
     * Kept in step by the setRotation, setScaleX and setScaleY overrides; its imageWidth and
     * aspectWidth drive onMeasure.
     */
    override var initialInfo: LayerTransformInfo = LayerTransformInfo()
    var bitmap: Bitmap? = null

    /**
     * imageWidth and aspectWidth are taken from initialInfo, replacing the values transformInfoOf
     * produced.
     */
    override val transformInfo: LayerTransformInfo
        get() = transformInfoOf(this)
            .copy(
                imageWidth = initialInfo.imageWidth,
                aspectWidth = initialInfo.aspectWidth,
            )

    override fun getView(): View = this

    override fun captureBitmap(cropToAspectRatio: Boolean): Bitmap? {
        return bitmapOf(this, cropToAspectRatio)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { bitmap ->
            canvas.drawBitmap(
                bitmap,
                Matrix().also { matrix ->
                    val bitmapScale = width.toFloat() / bitmap.width
                    // Uniform scale so the bitmap's width fills the view's width, and its height
                    // follows the same factor. A 2000 px bitmap in a 500 px view gives 0.25.
                    matrix.postScale(bitmapScale, bitmapScale)
                },
                null
            )
        }
    }

    /**
     * Hands over the full-size bitmap together with the current transform; draws nothing when no
     * bitmap is set.
     */
    override suspend fun drawLayer(canvas: Canvas) {
        val transformInfo = this.transformInfo
        bitmap?.let { scaledDrawable ->
            common.AppHelpers.drawLayer(canvas, scaledDrawable, transformInfo)
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        updateLayout(
            this,
            right - left,
            bottom - top,
            getParentView().width,
            getParentView().height
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        bitmap?.apply {
            val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Inside apply, width and height are the bitmap's. Example: viewWidth 1000, imageWidth
            // 300, aspectWidth 600 gives 500; a 2000x3000 bitmap then gives posterHeight
            // 3000*500/2000 = 750, using integer division.
            val posterWidth =
                (viewWidth.toFloat() * initialInfo.imageWidth / initialInfo.aspectWidth).toInt()
            val posterHeight = height * posterWidth / width
            setMeasuredDimension(posterWidth, posterHeight)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setTranslation(x: Float?, y: Float?) {
        applyTranslation(this, x, y)
    }

    override fun applyX(x: Float) {
        this.x = x
    }

    override fun applyY(y: Float) {
        this.y = y
    }

    override fun applyScaleX(scale: Float) {
        scaleX = scale
    }

    override fun applyScaleY(scale: Float) {
        scaleY = scale
    }

    override fun applyRotation(rotation: Float) {
        setRotation(rotation)
    }

    /**
     * Uses rotationY, which, unlike rotation and scale, is not recorded in initialInfo.
     */
    fun applySkew(degrees: Float) {
        rotationY = degrees
    }

    override fun getParentView(): View {
        return ViewAndEventHelpers.parentView(this)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        // The view owns its bitmap. A previous, other one is recycled here, so callers must not use
        // it afterwards.
        if (this.bitmap !== bitmap) this.bitmap?.recycle()
        this.bitmap = bitmap
        requestLayout()
        invalidate()
    }

    /**
     * Reports every x change, even before a bitmap is set.
     */
    override fun setX(x: Float) {
        super.setX(x)
        notifyPositionChanged(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        notifyPositionChanged(y = y)
    }

    /**
     * Stores the rotation in initialInfo.
     */
    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        initialInfo = initialInfo.copy(rotation = rotation)
    }

    override fun setScaleX(scaleX: Float) {
        super.setScaleX(scaleX)
        initialInfo = initialInfo.copy(scaleX = scaleX)
    }

    override fun setScaleY(scaleY: Float) {
        super.setScaleY(scaleY)
        initialInfo = initialInfo.copy(scaleY = scaleY)
    }

    override fun setTransform(info: LayerTransformInfo) {
        applyTionTransform(this, info)
    }
}
