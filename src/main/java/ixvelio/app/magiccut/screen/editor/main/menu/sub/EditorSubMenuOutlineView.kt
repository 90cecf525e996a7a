/*
 * Edits the chosen layer's outline. open loads the layer and its outline into the size and blur
 * sliders and hides the locked prompt. Palette and slider events go to listeners built with this
 * view. Each applyOutline copies the layer with the new outline and reports the copy through
 * onChange.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.callbacks.MultiCallback
import app.editor.listeners.OutlineSliderListener
import app.editor.listeners.SubMenuClickListener
import com.airbnb.epoxy.EpoxyRecyclerView
import common.AppHelpers
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.showPalette
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import zk.EditorMenuItem

/** The outline of the chosen layer: its colour from the palette or the picker, its size and blur. A pro feature. */
class EditorSubMenuOutlineView(context: Context, attrs: AttributeSet?) :
    EditorSubMenuView(context, attrs, R.layout.view_editor_sub_menu_outline, R.string.sub_menu_outline) {
    /** The outline needs pro (see LockStates). */
    @JvmField
    var lockState: Boolean? = true

    @JvmField
    var inputItem: EditorMenuItem? = null

    @JvmField
    var outline = LayerOutline.None
    private val size = slider(R.id.slider_size, 0f, 50f)
    private val blur = slider(R.id.slider_blur, 0f, 25f)
    private val locked = lockedPrompt()

    init {
        requireViewById<EpoxyRecyclerView>(R.id.palette).showPalette(SubMenuClickListener(this, 0))
        size.addOnChangeListener(OutlineSliderListener(this, 0))
        blur.addOnChangeListener(OutlineSliderListener(this, 1))
    }

    fun open(item: EditorMenuItem, onDone: (EditorMenuItem) -> Unit) {
        inputItem = item
        outline = item.outline
        // The outline's size must lie within 0 to 50 and its blur within 0 to 25, the ranges set
        // above, because the Material Slider does not accept values outside its range.
        size.value = outline.size.toFloat()
        blur.value = outline.blur.toFloat()
        locked.isVisible = false
        onDone(MultiCallback(3, onDone, this))
    }

    fun showLocked() {
        locked.isVisible = true
    }

    fun applyOutline(outline: LayerOutline) {
        this.outline = outline
        // The copy replaces inputItem, so the next change builds on this one rather than on the
        // layer first opened.
        inputItem = AppHelpers.copyLayer(inputItem, null, null, null, null, outline, 15).also { onChange?.invoke(it) }
    }

    companion object {
        const val VIEW_ID = 0
    }
}
