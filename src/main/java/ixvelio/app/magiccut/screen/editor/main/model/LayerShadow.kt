package ixvelio.app.magiccut.screen.editor.main.model

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.Keep
import colorutils.ColorParser
import kotlinx.parcelize.Parcelize
import ixvelio.app.magiccut.data.template.Attributes
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Data class to represent shadow parameters for a layer in the MagicCut editor.
 * Supports creation from template Attributes and computed properties for shadow positioning.
 */
@Keep
@Parcelize
data class LayerShadow(
    val id: String,
    val intensity: Int,
    val blur: Int,
    val color: Int,
    val distance: Float,
    val direction: Float
) : Parcelable {
    /**
     * Presets share intensity 45, blur 20 and black, and differ only in distance and direction.
     * Direction is in degrees and is turned by +90 before cos/sin.
     */
    companion object {
        /**
         * The 0.01 distance gives an offset of about (0, 0.01) rather than exactly zero.
         */
        val None = LayerShadow(
            id = "None",
            intensity = 45,
            blur = 20,
            color = Color.BLACK,
            distance = 0.01f,
            direction = 0.01f
        )

        /**
         * Direction 0 becomes 90°, so the offset is (0, 25).
         */
        val Below = LayerShadow(
            id = "Below",
            intensity = 45,
            blur = 20,
            color = Color.BLACK,
            distance = 25f,
            direction = 0f
        )

        /**
         * -90 becomes 0°, giving an offset of (25, 0).
         */
        val Right = LayerShadow(
            id = "Right",
            intensity = 45,
            blur = 20,
            color = Color.BLACK,
            distance = 25f,
            direction = -90f
        )

        /**
         * -45 becomes 45°, giving about (17.7, 17.7).
         */
        val BelowRight = LayerShadow(
            id = "BelowRight",
            intensity = 45,
            blur = 20,
            color = Color.BLACK,
            distance = 25f,
            direction = -45f
        )

        /**
         * 45 becomes 135°, giving about (-17.7, 17.7).
         */
        val BelowLeft = LayerShadow(
            id = "BelowLeft",
            intensity = 45,
            blur = 20,
            color = Color.BLACK,
            distance = 25f,
            direction = 45f
        )
    }

    /**
     * Secondary constructor to create LayerShadow from template Attributes.
     */
    constructor(attributes: Attributes) : this(
        id = System.currentTimeMillis().toString(),
        intensity = attributes.size?.toInt() ?: 45,
        blur = attributes.blur ?: 20,
        color = ColorParser.parseColor(attributes.color),
        distance = min(100.0f, attributes.distance ?: 0.0f),
        direction = attributes.direction ?: 0f
    )


    /**
     * Calculates the X offset for shadow positioning based on direction and distance.
     */
    val distanceX: Float
        get() = distance * cos((direction + 90) * Math.PI / 180).toFloat()

    /**
     * Calculates the Y offset for shadow positioning based on direction and distance.
     */
    val distanceY: Float
        get() = distance * sin((direction + 90) * Math.PI / 180).toFloat()

    /**
     * Converts shadow intensity from percentage (0-100) to 8-bit scale (0-255).
     */
    val intensity255: Int
        get() = (intensity * 255.0f / 100).toInt()
}
