/*
 * Builds the picker from three sliders read in hue, saturation and brightness order by
 * Color.HSVToColor. Every slider change repaints the swatch, and Done passes the current colour as
 * hex to onPicked when a callback is set.
 */
package app.picker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.R

/** The colour picker: hue, saturation and brightness over a swatch of the colour; Done hands "#RRGGBB" to onPicked. */
class PickerDialog : DialogFragment() {
    var onPicked: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_color_picker, container, false)
        val swatch = view.requireViewById<View>(R.id.view_color)
        val sliders = listOf(R.id.slider_hue, R.id.slider_saturation, R.id.slider_brightness).map { view.requireViewById<Slider>(it) }
        // Only the hue range is set here; saturation and brightness keep the ranges the layout
        // gives them.
        sliders[0].valueTo = 360f
        // Every slider starts at its maximum, so hue starts at 360, which HSV treats the same as
        // 0, the red end of the circle.
        sliders.forEach { it.value = it.valueTo }
        val color = { Color.HSVToColor(FloatArray(3) { sliders[it].value }) }
        sliders.forEach { slider -> slider.addOnChangeListener { _, _, _ -> swatch.setBackgroundColor(color()) } }
        swatch.setBackgroundColor(color())
        view.requireViewById<View>(R.id.btn_done).setOnClickListener {
            // The mask drops alpha, so opaque red prints as #FF0000 rather than the eight digits
            // %06X would give for the full int.
            onPicked?.invoke(String.format("#%06X", color() and 0xFFFFFF))
            W()
        }
        return view
    }

    companion object {
        const val DIALOG_ID = 0
    }
}
