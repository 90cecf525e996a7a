/*
 * Measures and sets a layer view's place as fractions of its parent, so the same transform fits
 * any parent size and can be drawn again on export. The layer's initialInfo is the shared record.
 * applyTionTransform stores it first, and updateLayout then reads it to place the view.
 * applyTranslation and notifyPositionChanged rewrite its center after a move. transformInfoOf
 * reads live values back, or falls back to it before layout, and bitmapOf renders the view.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.layer.Layer
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo

/**
 * Where the view is now, in its parent's terms: its width against the parent's, its center as
 * fractions of the parent. Before layout, a layer's own initialInfo stands for its place.
 */
fun transformInfoOf(view: View): LayerTransformInfo {
    val parent = view.parent as? View
    val info = (view as? Layer)?.initialInfo ?: LayerTransformInfo()
    // With the parent or view unmeasured, the divisions below would be by zero, so the stored
    // center and width stay and only rotation and scale are read live.
    if (parent == null || parent.width == 0 || parent.height == 0 || view.width == 0) {
        return info.copy(rotation = view.rotation, scaleX = view.scaleX, scaleY = view.scaleY)
    }
    return LayerTransformInfo(
        imageWidth = view.width.toFloat(),
        aspectWidth = parent.width.toFloat(),
        centerX = (view.x + view.width / 2f) / parent.width,
        centerY = (view.y + view.height / 2f) / parent.height,
        rotation = view.rotation,
        scaleX = view.scaleX,
        scaleY = view.scaleY
    )
}

/** The view drawn into a bitmap: alone, or in its place on a bitmap the size of its parent. */
fun bitmapOf(view: View, cropToAspectRatio: Boolean): Bitmap? {
    val parent = view.parent as? View
    val area = if (cropToAspectRatio && parent != null) parent else view
    // Bitmap.createBitmap throws on a zero size, so an unmeasured area gives null instead.
    if (area.width == 0 || area.height == 0) return null
    val bitmap = Bitmap.createBitmap(area.width, area.height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        // On the parent-sized bitmap the view must be moved to its own left and top plus
        // translation and given its matrix; without this it would land at the corner,
        // untransformed.
        if (area !== view) {
            translate(view.left + view.translationX, view.top + view.translationY)
            concat(view.matrix)
        }
        view.draw(this)
    }
    return bitmap
}

fun applyTranslation(layer: Layer, x: Float?, y: Float?) {
    val view = layer.getView()
    x?.let { view.translationX = it }
    y?.let { view.translationY = it }
    // Only an axis that was set passes a value, read after the change so it is the new x or y; the
    // other axis keeps its stored center.
    layer.notifyPositionChanged(x?.let { view.x }, y?.let { view.y })
}

/** Sets the layer's transform: turned and scaled at once, placed at its center when laid out. */
fun applyTionTransform(layer: Layer, info: LayerTransformInfo) {
    val view = layer.getView()
    // Stored before the layout step because updateLayout reads initialInfo to place the view.
    layer.initialInfo = info
    view.rotation = info.rotation
    view.scaleX = info.scaleX
    view.scaleY = info.scaleY
    (view.parent as? View)?.let { parent ->
        if (parent.width > 0) updateLayout(view, view.width, view.height, parent.width, parent.height)
    }
    view.requestLayout()
}

/** Puts the view's center where its layer's initialInfo says. */
fun updateLayout(view: View, width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
    val info = (view as? Layer)?.initialInfo ?: return
    // This is the inverse of transformInfoOf: centerX 0.25 in a parent 1000 wide, with width 300,
    // gives x = 250 − 150 = 100.
    view.x = info.centerX * parentWidth - width / 2f
    view.y = info.centerY * parentHeight - height / 2f
}

/** Keeps initialInfo's center in step with a new left (x) or top (y). */
fun Layer.notifyPositionChanged(x: Float? = null, y: Float? = null) {
    val view = getView()
    val parent = view.parent as? View ?: return
    if (parent.width == 0 || parent.height == 0) return
    initialInfo = initialInfo.copy(
        centerX = x?.let { (it + view.width / 2f) / parent.width } ?: initialInfo.centerX,
        centerY = y?.let { (it + view.height / 2f) / parent.height } ?: initialInfo.centerY
    )
}
