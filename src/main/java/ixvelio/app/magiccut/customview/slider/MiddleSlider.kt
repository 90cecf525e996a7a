/*
 * A Material Slider set to the range -180 to 180, starting at 0. The init block runs after XML
 * attributes are applied, so it overrides valueFrom, valueTo and value given there.
 */
package ixvelio.app.magiccut.customview.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/** A slider whose range is centred on zero, from -180 to 180, and which starts in the middle. */
class MiddleSlider(context: Context, attrs: AttributeSet?) : Slider(context, attrs) {
    init {
        valueFrom = -180f
        valueTo = 180f
        value = 0f
    }
}
