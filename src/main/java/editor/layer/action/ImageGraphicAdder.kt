/*
 * Adds a graphic shape as a new layer with a fresh view id, titled "Graphic" when its title is
 * blank; if the view model cannot resolve the shape's file, nothing is added.
 */
package editor.layer.action

import android.view.View
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

internal suspend fun LayerEditorActivity.imageGraphicAdder(shape: ImageGraphicShape) {
    val item = createGraphicItem(
        shape,
        aspectRatio,
        View.generateViewId(),
    )
    val title = item.title.ifBlank {
        "Graphic"
    }
    val uri = viewModel().resolveFile(item.uri) ?: return
    addLayer(
        item.copy(
            uri = uri,
            title = title,
            isShape = true
        )
    )
}
