/*
 * Edits the chosen layer's transform. open loads the position, the scale's magnitude and the
 * rotation into the sliders. Any slider the user moves rebuilds the transform, copies the layer
 * with it and reports the copy through onChange.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import app.callbacks.MultiCallback
import common.AppHelpers
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.slider.MiddleSlider
import kotlin.math.abs
import kotlin.math.withSign
import zk.EditorMenuItem

/** Moves (centre across and down, as fractions of the template), scales and turns the chosen layer. */
class EditorSubMenuTransformView(context: Context, attrs: AttributeSet?) :
    EditorSubMenuView(context, attrs, R.layout.view_editor_sub_menu_transform, R.string.sub_menu_transform) {
    @JvmField
    var item: EditorMenuItem? = null
    private val moveX = slider(R.id.slider_x, 0f, 1f)
    private val moveY = slider(R.id.slider_y, 0f, 1f)
    private val scaleSlider = slider(R.id.slider_scale, 0.1f, 3f)
    private val angle = requireViewById<MiddleSlider>(R.id.slider_rotation)

    init {
        listOf(moveX, moveY, scaleSlider, angle).forEach { slider ->
            slider.addOnChangeListener { _, _, fromUser -> if (fromUser) applyTransform() }
        }
    }

    fun open(item: EditorMenuItem, onDone: (EditorMenuItem) -> Unit) {
        this.item = item
        with(item.transformInfo) {
            moveX.value = centerX
            moveY.value = centerY
            scaleSlider.value = abs(scaleX)
            angle.value = rotation
        }
        onDone(MultiCallback(5, onDone, this))
    }

    private fun applyTransform() {
        // open must have run first, since item is asserted non-null.
        val info = item!!.transformInfo
        val transformInfo = info.copy(
            centerX = moveX.value,
            centerY = moveY.value,
            scaleX = scaleSlider.value.withSign(info.scaleX),
            scaleY = scaleSlider.value.withSign(info.scaleY),
            rotation = angle.value
        )
        item = AppHelpers.copyLayer(item, null, null, transformInfo, null, null, 27).also { onChange?.invoke(it) }
    }
}
