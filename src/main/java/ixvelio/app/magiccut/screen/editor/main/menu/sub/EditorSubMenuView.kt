/*
 * Base of the layer sub-menus. Its init inflates the given layout into this view and sets the
 * title before any subclass property initializer runs. Subclass fields can therefore look up views
 * through slider and lockedPrompt.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.MultiCallback
import common.ViewHelpers
import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.R
import premium.ProActivityIntents
import zk.EditorMenuItem

/**
 * A sub-menu of the chosen layer in the editor's menu area: its title, its sliders, a Done that
 * hands the layer as the menu made it back, and for a pro feature a locked prompt that leads to the
 * premium screen.
 */
abstract class EditorSubMenuView(context: Context, attrs: AttributeSet?, layout: Int, title: Int) : ConstraintLayout(context, attrs) {
    /** Hears each change the menu makes to the layer. */
    var onChange: ((EditorMenuItem) -> Unit)? = null

    init {
        inflate(context, layout, this)
        requireViewById<TextView>(R.id.tv_menu_title).setText(title)
    }

    protected fun slider(id: Int, from: Float, to: Float): Slider = requireViewById<Slider>(id).apply {
        valueFrom = from
        // Values set later must lie within from and to, because the Material Slider does not
        // accept values outside its range.
        valueTo = to
    }

    protected fun lockedPrompt(): View = requireViewById<View>(R.id.tv_locked).apply {
        // Tapping the prompt opens the premium screen, tagged with the source string below.
        setOnClickListener { context.startActivity(ProActivityIntents.premiumIntent(context, "editor_sub_menu")) }
    }

    protected fun onDone(callback: MultiCallback) = ViewHelpers.setOnClick(requireViewById(R.id.btn_done), callback)
}
