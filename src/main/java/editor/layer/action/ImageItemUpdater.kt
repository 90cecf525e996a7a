/*
 * Puts a graphic shape into an existing layer, keeping its id and transform, clearing the
 * background-removed flag and marking it as a shape; nothing changes when the file does not
 * resolve.
 */
package editor.layer.action

import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem

internal suspend fun LayerEditorActivity.imageItemUpdater(
    shape: ImageGraphicShape,
    oldItem: EditorMenuImageItem
) {
    val item = createGraphicItem(
        shape,
        aspectRatio,
        oldItem.layerId,
    )
    val uri = viewModel().resolveFile(item.uri) ?: return
    updateLayer(
        oldItem,
        oldItem.copy(
            uri = uri,
            title = item.title.ifBlank {
                "Graphic"
            },
            transformInfo = oldItem.transformInfo,
            isBackgroundRemoved = false,
            isShape = true
        ),
        true
    )
}
