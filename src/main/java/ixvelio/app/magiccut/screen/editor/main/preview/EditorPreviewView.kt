/*
 * Lays out the editor's preview at the template's aspect ratio and keeps one LayerItemView per
 * layer above a full-size background view. Layers are added on top, removed by id and reordered
 * through arrange to match the layer panel. Every touch is intercepted here. A press picks the
 * topmost visible, loaded layer under the finger and reports it through onLayerChosen. Moves then
 * shift that layer by the finger's travel since the last event until the gesture ends.
 */
package ixvelio.app.magiccut.screen.editor.main.preview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerBackgroundView
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerItemView
import kotlin.math.min
import kotlinx.coroutines.launch
import common.ViewScopes.lifecycleScope as viewCoroutineScope
import zk.EditorMenuItem

/**
 * The template as it is being edited, as large as fits at its aspect ratio: the background, then
 * the layers bottom first. A touch chooses the top layer under the finger and drags it, unless it
 * is locked.
 */
class EditorPreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Added first, and arrange raises only layer views, so it stays below every layer.
     */
    val backgroundView = LayerBackgroundView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    /**
     * Width over height; changing it remeasures the view.
     */
    var aspectRatio = 1f
        set(value) {
            field = value
            requestLayout()
        }
    var onLayerChosen: ((EditorMenuItem?) -> Unit)? = null
    private var dragged: LayerItemView? = null
    private var touchX = 0f
    private var touchY = 0f

    /**
     * Filters the children by type, so the list is in drawing order, with the last drawn on top.
     */
    val layerViews: List<LayerItemView>
        get() = (0 until childCount).mapNotNull { getChildAt(it) as? LayerItemView }

    fun layerViewOf(layerId: Int): LayerItemView? = layerViews.find { it.item.layerId == layerId }

    /** The layer's transform as shown, moved by drags since it was added; null for no such layer. */
    fun transformOf(layerId: Int) = layerViewOf(layerId)?.transformInfo

    /** Adds the layer's view on top; its picture loads on the view's scope. */
    fun addLayer(item: EditorMenuItem) {
        val view = LayerItemView(context)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        view.refresh(item)
        // The view is shown at once with its lock and visibility state, and the picture appears
        // when the coroutine finishes.
        viewCoroutineScope(this).launch { view.setData(item) }
    }

    fun removeLayer(layerId: Int) {
        layerViewOf(layerId)?.let { removeView(it) }
    }

    /** Draws the layers in the panel's order: its first item on top. */
    fun arrange(items: List<EditorMenuItem>) {
        // Raising from the last item to the first leaves the first on top: for [A, B, C] the order
        // becomes C, B, A, with A drawn last. Layer views not in the list stay beneath.
        items.asReversed().forEach { layerViewOf(it.layerId)?.bringToFront() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Picks the largest box of that ratio that fits: for 1080 by 1500 at ratio 0.5, width is
        // min(1080, 750) = 750 and height is 1500; at ratio 2 the box is 1080 by 540.
        val width = min(MeasureSpec.getSize(widthMeasureSpec).toFloat(), MeasureSpec.getSize(heightMeasureSpec) * aspectRatio)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY)
        )
    }

    /**
     * Children never receive touches; this view handles every gesture itself.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any action other than a press or a move, such as lifting, cancelling or a second finger,
        // ends the drag.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragged = layerAt(event.x.toInt(), event.y.toInt())
                // Called on every press, with null when no layer is under the finger.
                onLayerChosen?.invoke(dragged?.item)
            }
            // A locked layer is disabled, so it can be chosen but not moved.
            MotionEvent.ACTION_MOVE -> dragged?.takeIf { it.isEnabled }?.let {
                it.setOffsetX(it.mainView.x + event.x - touchX)
                it.setOffsetY(it.mainView.y + event.y - touchY)
            }
            else -> dragged = null
        }
        // Stored after every event, so each move adds only the travel since the previous one.
        touchX = event.x
        touchY = event.y
        return true
    }

    private fun layerAt(x: Int, y: Int): LayerItemView? {
        val bounds = Rect()
        // lastOrNull picks the topmost match; a layer whose bitmap has not loaded yet cannot be
        // hit.
        return layerViews.lastOrNull { layer ->
            layer.visibility == View.VISIBLE && layer.bitmap != null && bounds.also { layer.mainView.getHitRect(it) }.contains(x, y)
        }
    }
}
