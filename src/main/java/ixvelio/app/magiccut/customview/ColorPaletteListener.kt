/*
 * Receives palette taps. The colour string is passed on exactly as the swatch holds it.
 */
package ixvelio.app.magiccut.customview

/** Hears the colour palette: its picker swatch (onActivate) and a colour tapped, as "#RRGGBB". */
interface ColorPaletteListener {
    fun onActivate()

    fun onColorSelected(color: String)
}
