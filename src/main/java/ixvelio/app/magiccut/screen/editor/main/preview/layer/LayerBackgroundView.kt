/*
 * Shows an editor background layer, either an image loaded from a URI through Coil or a solid
 * color, and implements Layer so the editor can move, scale, rotate and export it. setData resets
 * the view's transform and content, stores the item, then applies the item's saved transform. For
 * a URI it starts an async load whose success callback sets aspectRatio and the drawable. From
 * then on, onMeasure sizes the view to cover the available space at that ratio, and setX/setY
 * report position changes through notifyPositionChanged. drawLayer renders the same item onto an
 * export canvas on its own, without reusing the on-screen drawable.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import app.bitmap.loadBitmap
import androidx.core.graphics.toColorInt
import app.layer.Layer
import app.transform.applyTionTransform
import app.transform.applyTranslation
import app.transform.bitmapOf
import app.transform.notifyPositionChanged
import app.transform.transformInfoOf
import app.transform.updateLayout
import coil.imageLoader
import coil.request.ImageRequest
import common.ViewAndEventHelpers
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem

class LayerBackgroundView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : ShapeableImageView(context, set, 0), Layer {
    /**
     * Written by setData; drawLayer reads it, and the load callback compares it by identity to
     * drop results from an older request.
     */
    var backgroundItem: EditorMenuBackgroundItem? = null
    /**
     * The loaded drawable's width divided by its height. It is null until an image load succeeds,
     * and setData sets it back to null; while null, onMeasure uses the default measuring and
     * setX/setY skip notifyPositionChanged.
     */
    var aspectRatio: Float? = null
    override var initialInfo: LayerTransformInfo = LayerTransformInfo()

    override val transformInfo: LayerTransformInfo
        get() = transformInfoOf(this)

    override fun captureBitmap(cropToAspectRatio: Boolean): Bitmap? {
        return bitmapOf(this, cropToAspectRatio)
    }

    /**
     * Draws nothing when there is no item, when the item has neither uri nor color, or when
     * loading the bitmap returns null.
     */
    override suspend fun drawLayer(canvas: Canvas) {
        val backgroundItem = this.backgroundItem ?: return
        val transformInfo = this.transformInfo
        if (backgroundItem.uri == null) {
            if (backgroundItem.color != null) {
                // A view-sized bitmap filled with the color stands in for the background; it is
                // recycled once the draw call returns.
                val layerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                layerBitmap.eraseColor(backgroundItem.color.toColorInt())
                common.AppHelpers.drawLayer(canvas, layerBitmap, transformInfo)
                layerBitmap.recycle()
            }
            return
        }
        // Decodes the URI again for export, and recycles that bitmap after drawing.
        val bitmap = loadBitmap(context, backgroundItem.uri!!) ?: return
        common.AppHelpers.drawLayer(canvas, bitmap, transformInfo)
        bitmap.recycle()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // If the parent is not a View, the method returns before updateLayout runs, so no layout
        // update happens.
        updateLayout(
            this,
            right - left,
            bottom - top,
            (parent as? View)?.width ?: return,
            (parent as? View)?.height ?: return
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        if (aspectRatio != null) {
            // Grow one side so the view covers the given space at the image's aspect ratio
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // Example with ratio 1.5: a 1000x1000 spec gives 1.0 < 1.5, so 1500x1000; a 1000x400
            // spec gives 2.5 ≥ 1.5, so 1000x666.
            val newSize = if (width / height.toFloat() < aspectRatio!!) {
                (height * aspectRatio!!).toInt() to height
            } else {
                width to (width / aspectRatio!!).toInt()
            }
            setMeasuredDimension(newSize.first, newSize.second)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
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

    override fun getView(): View = this

    override fun getParentView(): View = ViewAndEventHelpers.parentView(this)

    override fun setTransform(info: LayerTransformInfo) {
        applyTionTransform(this, info)
    }

    override fun setX(x: Float) {
        super.setX(x)
        if (aspectRatio == null) return
        notifyPositionChanged(x = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        if (aspectRatio == null) return
        notifyPositionChanged(y = y)
    }

    /**
     * Clears rotation, translation, scale, aspectRatio, image and background color first, so
     * nothing from the previous item stays visible while the new image is still loading.
     */
    fun setData(backgroundItem: EditorMenuBackgroundItem) {
        rotation = 0f
        translationX = 0f
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
        aspectRatio = null
        setImageBitmap(null)
        setBackgroundColor(0x00000000)
        this.backgroundItem = backgroundItem
        if (backgroundItem.uri != null) {
            ImageRequest.Builder(context).apply {
                data(backgroundItem.uri)
                listener(onSuccess = { _, result ->
                    // A later setData's item wins over this older request.
                    if (this@LayerBackgroundView.backgroundItem !== backgroundItem) return@listener
                    val drawable = result.drawable
                    aspectRatio = drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
                    setImageDrawable(drawable)
                })
            }.build().let { request ->
                context.imageLoader.enqueue(request)
            }
        } else if (backgroundItem.color != null) {
            setBackgroundColor(backgroundItem.color.toColorInt())
        }
        // Runs after the reset so the item's saved transform wins over the zeroed values; it is
        // applied before any async image load completes.
        setTransform(backgroundItem.transformInfo)
        // Locked items are disabled and hidden items made invisible, both taken straight from the
        // item.
        isEnabled = !backgroundItem.isLocked
        isVisible = backgroundItem.isShow
    }
}
