/*
 * Inflates view_add_text into this vertical layout, titles it, and shows STYLES in a three-column
 * grid through AddTextAllStyleController. A tapped style comes back untyped and is cast to
 * TextItem. The text typed in et_text replaces the style's sample text unless it is blank. The
 * result goes to onAdd, and nothing happens while onAdd is null.
 */
package ixvelio.app.magiccut.screen.editor.addtext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.TextItem

/** Add text: the text to add over the grid of text styles; a style tapped is selected and the text in it goes to onAdd. */
class AddTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onAdd: ((TextItem) -> Unit)? = null
    private val controller = AddTextAllStyleController()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_add_text, this)
        requireViewById<TextView>(R.id.tv_menu_title).setText(R.string.sub_menu_add_text)
        val input = requireViewById<EditText>(R.id.et_text)
        requireViewById<EpoxyRecyclerView>(R.id.rv_styles).apply {
            layoutManager = GridLayoutManager(context, 3)
            setController(controller)
        }
        controller.items = STYLES
        // The input is read at tap time, not when the callback is set. Typing "Hi" and tapping
        // Bold sends Bold's style with text "Hi". Spaces alone send "Bold".
        controller.callbacks = { style: Any? ->
            val textItem = style as TextItem
            onAdd?.invoke(textItem.copy(text = input.text.toString().ifBlank { textItem.text }))
        }
    }

    /**
     * Positional arguments follow TextItem's order: text, size, text colour, background colour.
     * Bold is white on black, and Caps is purple on yellow in all caps. Each id is distinct.
     */
    companion object {
        /** Text sizes are in sp on the tiles; a layer takes them in fractions of 200 template units. */
        val STYLES = listOf(
            TextItem("Text", 20f, id = "plain"),
            TextItem("Bold", 20f, Color.WHITE, Color.BLACK, textStyle = Typeface.BOLD, id = "bold"),
            TextItem("Italic", 20f, Color.parseColor("#FA3232"), textStyle = Typeface.ITALIC, id = "italic"),
            TextItem("Caps", 18f, Color.parseColor("#5E17EB"), Color.parseColor("#FFE601"), allCaps = true, id = "caps"),
            TextItem("Sale", 22f, Color.WHITE, Color.parseColor("#FA3232"), textStyle = Typeface.BOLD_ITALIC, id = "sale"),
            TextItem("Soft", 20f, Color.parseColor("#4481F8"), Color.parseColor("#DDA0DD"), characterSpacing = 0.1f, id = "soft")
        )
    }
}
