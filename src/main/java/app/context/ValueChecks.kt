/*
 * Tells whether a layer's outline equals LayerOutline.None.
 */
package app.context

import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline

object ValueChecks {
    /** Whether the layer has no outline. */
    fun isEmpty(outline: LayerOutline): Boolean = outline == LayerOutline.None
}
