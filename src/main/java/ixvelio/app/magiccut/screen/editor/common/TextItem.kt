package ixvelio.app.magiccut.screen.editor.common

import android.graphics.Color
import android.graphics.Typeface

/**
 * The style of a text layer. Sizes are in template units; textStyle is a Typeface style; font is
 * a font resource (0 for the default font); textAlignment is 0 left, 1 centre, 2 right.
 */
data class TextItem(
    val text: String,
    val textSize: Float,
    val textColor: Int = Color.BLACK,
    val backgroundColor: Int = Color.TRANSPARENT,
    val characterSpacing: Float = 0f,
    val lineSpacing: Float = 1f,
    val allCaps: Boolean = false,
    val textAlignment: Int = 1,
    val textStyle: Int = Typeface.NORMAL,
    val font: Int = 0,
    val id: String = "",
    val textFont: TextFont = TextFont("", font)
) {
    /** A font of the app: its key and its font resource. */
    data class TextFont(val fontKey: String, val fontResId: Int)
}
