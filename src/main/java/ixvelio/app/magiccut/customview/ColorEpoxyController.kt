/*
 * Builds the palette row. The picker swatch comes first with id "picker", then one swatch per
 * colour string. Each colour string is its own model id, so the colours must be distinct.
 * showPalette lays the row out horizontally and attaches the factory's colour controller, with the
 * listener set first.
 */
package ixvelio.app.magiccut.customview

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.listeners.EpoxyControllerFactory
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.main.ControllerProperty

/** The colour palette: a "+" swatch that opens the colour picker, then a swatch per colour. */
class ColorEpoxyController : EpoxyController() {
    var colors: List<String> by ControllerProperty(listOf(), this, 0)
    var listener: ColorPaletteListener? = null

    override fun buildModels() {
        SwatchModel(null).id("picker").addTo(this)
        colors.forEach { SwatchModel(it).id(it).addTo(this) }
    }

    private inner class SwatchModel(private val color: String?) : EpoxyModel<View>() {
        override fun getDefaultLayout() = R.layout.view_color_swatch

        override fun bind(view: View) {
            (view as TextView).text = if (color == null) "+" else ""
            view.setBackgroundColor(color?.let(Color::parseColor) ?: Color.LTGRAY)
            view.setOnClickListener { if (color == null) listener?.onActivate() else listener?.onColorSelected(color) }
        }
    }
}

/** Shows the editor's colour palette in a row, its taps going to listener. */
fun EpoxyRecyclerView.showPalette(listener: ColorPaletteListener) {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    // The factory's controller is cast to ColorEpoxyController, and its listener is set before
    // setController attaches it.
    setController((EpoxyControllerFactory.colorController() as ColorEpoxyController).also { it.listener = listener })
}
