package editor.layer.action

import android.view.View
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

internal suspend fun LayerEditorActivity.addStockPhoto(
    item: StockPhotoItem
) {
    // A null item or an unresolved file ends the call with no layer and no message.
    val menuItem = createStockPhotoItem(
        item,
        aspectRatio,
        View.generateViewId()
    ) ?: return
    // A blank title falls back to "Unsplash".
    val title = menuItem.title.ifBlank {
        "Unsplash"
    }
    val uri = viewModel().resolveFile(menuItem.uri) ?: return
    addLayer(
        menuItem.copy(
            uri = uri,
            title = title,
        )
    )
}
