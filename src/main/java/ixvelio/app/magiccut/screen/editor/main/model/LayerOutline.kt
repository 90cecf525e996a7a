package ixvelio.app.magiccut.screen.editor.main.model

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.Keep
import colorutils.ColorParser
import kotlinx.parcelize.Parcelize
import ixvelio.app.magiccut.data.template.Attributes

/**
 * @property id Identifier of the outline.
 * @property size Size of the outline.
 * @property blur Blur effect applied to the outline.
 * @property color Color of the outline.
 */
@Keep
@Parcelize
data class LayerOutline(
    val id: String,
    val size: Int,
    val blur: Int,
    val color: Int
) : Parcelable {
    companion object {
        /**
         * None is not zero-sized: it still holds size 30 and white.
         */
        val None = LayerOutline("None", 30, 0, Color.WHITE)
        val Default = LayerOutline("Default_Image", 25, 0, Color.WHITE)
    }

    /**
     * Each call takes a millisecond timestamp as id, so two built in the same millisecond share
     * it. Missing size or blur become 0.
     */
    constructor(outline: Attributes) : this(
        id = System.currentTimeMillis().toString(),
        size = outline.size?.toInt() ?: 0.toInt(),
        blur = outline.blur ?: 0,
        color = ColorParser.parseColor(outline.color)
    )

    val outlineSize: Int
        get() = size
}
