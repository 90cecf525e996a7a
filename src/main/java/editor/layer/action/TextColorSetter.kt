/*
 * Recolors a text layer from a color string, serving as an (item, color) function object; the
 * layer's current transform is copied into the updated item.
 */
package editor.layer.action

import colorutils.ColorParser.parseColor as parseColorString
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

class TextColorSetter(private val activity: LayerEditorActivity) : (EditorMenuTextItem, String) -> Unit {
    override operator fun invoke(item: EditorMenuTextItem, color: String) {
        val transformInfo = activity.layerTransforms().transformOf(item.layerId)
        // If layerTransforms has no transform for the layer id, the color change is dropped.
        if (transformInfo != null) {
            activity.updateLayer(
                item,
                item.copy(
                    textItem = item.textItem.copy(textColor = parseColorString(color)),
                    transformInfo = transformInfo
                ),
                true
            )
        }
    }
}
