/*
 * Edits the chosen layer's shadow. open loads the layer and its shadow into four sliders and hides
 * the locked prompt. Listeners built with this view hear the palette and the sliders. applyShadow
 * copies the layer with the new shadow and reports the copy through onChange. runIfUnlocked guards
 * an action behind the pro lock.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.callbacks.MultiCallback
import app.context.LockStates
import app.editor.listeners.ShadowSliderListener
import app.editor.listeners.SubMenuClickListener
import com.airbnb.epoxy.EpoxyRecyclerView
import common.AppHelpers
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.showPalette
import ixvelio.app.magiccut.customview.slider.MiddleSlider
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import zk.EditorMenuItem

/** The shadow of the chosen layer: its colour, intensity, blur, distance and direction. A pro feature. */
class EditorSubMenuShadowView(context: Context, attrs: AttributeSet?) :
    EditorSubMenuView(context, attrs, R.layout.view_editor_sub_menu_shadow, R.string.sub_menu_shadow) {
    /** The shadow needs pro (see LockStates). */
    @JvmField
    var lockState: Boolean? = true

    @JvmField
    var inputItem: EditorMenuItem? = null

    @JvmField
    var shadow = LayerShadow.None
    private val intensity = slider(R.id.slider_intensity, 0f, 100f)
    private val blur = slider(R.id.slider_blur, 0f, 50f)
    private val distance = slider(R.id.slider_distance, 0f, 100f)
    private val direction = requireViewById<MiddleSlider>(R.id.slider_direction)
    private val locked = lockedPrompt()

    init {
        requireViewById<EpoxyRecyclerView>(R.id.palette).showPalette(SubMenuClickListener(this, 1))
        // Each listener's number is its slider's place in this list, so reordering the list
        // changes which kind a slider reports: intensity 0, blur 1, distance 2, direction 3.
        listOf(intensity, blur, distance, direction).forEachIndexed { kind, slider -> slider.addOnChangeListener(ShadowSliderListener(this, kind)) }
    }

    fun open(item: EditorMenuItem, onDone: (EditorMenuItem) -> Unit) {
        inputItem = item
        shadow = item.shadow
        intensity.value = shadow.intensity.toFloat()
        blur.value = shadow.blur.toFloat()
        distance.value = shadow.distance
        direction.value = shadow.direction
        // Each opening starts with the locked prompt hidden; runIfUnlocked shows it again when the
        // shadow is locked.
        locked.isVisible = false
        onDone(MultiCallback(4, onDone, this))
    }

    /** Runs action unless the shadow is locked; then it shows the locked prompt instead. */
    fun runIfUnlocked(action: () -> Any?) {
        if (LockStates.isLocked(lockState)) locked.isVisible = true else action()
    }

    fun applyShadow(shadow: LayerShadow) {
        this.shadow = shadow
        // Replacing inputItem with the copy lets successive changes build on each other.
        inputItem = AppHelpers.copyLayer(inputItem, null, null, null, shadow, null, 23).also { onChange?.invoke(it) }
    }

    companion object {
        const val VIEW_ID = 0
    }
}
