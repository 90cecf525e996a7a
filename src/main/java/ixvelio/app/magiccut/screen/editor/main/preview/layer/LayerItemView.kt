/*
 * Renders one editor layer into the bitmap, outline and shadow views of LayerWrapperView. setData
 * applies the item's state, outline, shadow and transform, then builds the picture. That picture
 * is an image loaded from its Uri and optionally tinted, or text laid out at the layer's width.
 * The three overridden async hooks rebuild the shadow and outline images from the current bitmap
 * and then place them. refresh can run alone to update the lock, visibility and replace hint
 * without touching the picture.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.view.isVisible
import app.bitmap.loadBitmap
import app.layer.LayerWrapperView
import colorutils.ColorParser
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import zk.EditorMenuItem

/**
 * The preview's view of one image or text layer: the image (a graphic in its color), or the text
 * drawn in its style, with its outline and shadow. A locked layer is disabled, a hidden one gone.
 */
class LayerItemView(context: Context) : LayerWrapperView(context, null, 0) {
    /**
     * Set by refresh; EditorPreviewView reads its layerId to find the view for a layer.
     */
    lateinit var item: EditorMenuItem
        private set

    suspend fun setData(item: EditorMenuItem) {
        // refresh runs first, so the lock and visibility are right even while the picture loads.
        refresh(item)
        outline = item.outline
        shadow = item.shadow
        setTransform(item.transformInfo)
        // An image item without a Uri, or any other item type, gives null, and the previous
        // picture stays.
        val bitmap = when (item) {
            is EditorMenuImageItem -> item.uri?.let { loadBitmap(context, it) }?.let { tint(it, item.color) }
            is EditorMenuTextItem -> drawText(item.textItem, item.transformInfo.imageWidth.toInt())
            else -> null
        }
        bitmap?.let { setWrapperBitmap(it) }
    }

    /** Takes the layer's lock, visibility and hint from item, leaving its picture as it is. */
    fun refresh(item: EditorMenuItem) {
        this.item = item
        // EditorPreviewView checks isEnabled before dragging, so a locked layer stays in place.
        isEnabled = !item.isLocked
        // isVisible false means GONE, which also keeps the layer out of EditorPreviewView's hit
        // test.
        isVisible = item.isShow
        // The replace hint shows only for sample image items; text items never show it.
        binding.tapToReplace.isVisible = (item as? EditorMenuImageItem)?.isSample == true
    }

    override suspend fun setTransformAsync(transformInfo: LayerTransformInfo) {
        // Only applyTranslation is used for the main content; the shadow and outline are placed in
        // their own hooks.
        applyTranslation(transformInfo)
    }

    override suspend fun setShadowTransformAsync() {
        val source = bitmap
        // With no bitmap or no shadow, the image is cleared so a previous shadow does not linger.
        shadowView.setImageBitmap(if (source == null || shadow == LayerShadow.None) null else shadowOf(source, shadow))
        applyShadowTransform(transformInfo)
    }

    override suspend fun setOutlineTransformAsync() {
        val source = bitmap
        // With no bitmap or no outline, the image is cleared in the same way.
        outlineView.setImageBitmap(if (source == null || outline == LayerOutline.None) null else outlineOf(source, outline))
        applyOutlineTransform(transformInfo)
    }

    private fun tint(bitmap: Bitmap, color: String?): Bitmap {
        if (color == null) return bitmap
        // A mutable ARGB_8888 copy is needed because a Canvas can draw only into a mutable bitmap;
        // SRC_IN keeps each pixel's alpha but replaces its color, so the shape takes the new
        // color.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true).also {
            Canvas(it).drawColor(ColorParser.parseColor(color), PorterDuff.Mode.SRC_IN)
            // The source is recycled, so the caller must use only the returned bitmap; when color
            // is null, the same bitmap comes back unrecycled.
            bitmap.recycle()
        }
    }

    private fun drawText(textItem: TextItem, width: Int): Bitmap {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = textItem.textSize
            color = textItem.textColor
            letterSpacing = textItem.characterSpacing
            // Font 0 means no font resource, so the default typeface takes the style instead.
            typeface = Typeface.create(if (textItem.font != 0) resources.getFont(textItem.font) else Typeface.DEFAULT, textItem.textStyle)
        }
        val text = if (textItem.allCaps) textItem.text.uppercase() else textItem.text
        // textAlignment indexes this list: 0 is start, 1 is center and 2 is the opposite end; any
        // other value centers the text.
        val alignment = listOf(Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE)
        // createBitmap rejects zero sizes, so the width is at least 1, and the layout uses the
        // same width so the text fits the bitmap; a layer 0 wide gives a 1-pixel column.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, max(1, width))
            .setAlignment(alignment.getOrElse(textItem.textAlignment) { Layout.Alignment.ALIGN_CENTER })
            .setLineSpacing(0f, textItem.lineSpacing)
            .build()
        return Bitmap.createBitmap(max(1, width), max(1, layout.height), Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            // The background fills the bitmap before the text is drawn, so a transparent color
            // leaves only the glyphs.
            canvas.drawColor(textItem.backgroundColor)
            layout.draw(canvas)
        }
    }

    /** The bitmap's shape in the shadow's color and intensity, blurred, with room for the blur. */
    private fun shadowOf(source: Bitmap, shadow: LayerShadow): Bitmap {
        // The blur spreads past the shape, so the bitmap grows by twice the radius on every side:
        // blur 10 on a 100 by 50 source gives 140 by 90, with the shape drawn at (20, 20).
        val margin = shadow.blur * 2
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadow.color
            // alpha is set after color because assigning color also replaces the paint's alpha.
            alpha = shadow.intensity255
            if (shadow.blur > 0) maskFilter = BlurMaskFilter(shadow.blur.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        return shapeOf(source, margin) { canvas, alpha -> canvas.drawBitmap(alpha, margin.toFloat(), margin.toFloat(), paint) }
    }

    /** The bitmap's shape grown by the outline's size all round, in its color, with room for it. */
    private fun outlineOf(source: Bitmap, outline: LayerOutline): Bitmap {
        // Leaves room for the offset copies plus their blur: size 4 and blur 2 give a margin of 6.
        val margin = outline.size + outline.blur
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = outline.color
            if (outline.blur > 0) maskFilter = BlurMaskFilter(outline.blur.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        return shapeOf(source, margin) { canvas, alpha ->
            for (step in 0 until 16) {
                val angle = step * Math.PI / 8
                canvas.drawBitmap(alpha, margin + outline.size * cos(angle).toFloat(), margin + outline.size * sin(angle).toFloat(), paint)
            }
        }
    }

    private fun shapeOf(source: Bitmap, margin: Int, draw: (Canvas, Bitmap) -> Unit): Bitmap {
        // extractAlpha keeps only the shape's coverage, and drawing that coverage with a paint
        // fills it in the paint's color.
        val alpha = source.extractAlpha()
        return Bitmap.createBitmap(source.width + 2 * margin, source.height + 2 * margin, Bitmap.Config.ARGB_8888).also {
            draw(Canvas(it), alpha)
            // The temporary alpha bitmap is recycled once drawn; source is left for the caller.
            alpha.recycle()
        }
    }
}
