/*
 * Turns a stock photo into a layer, either as a new layer with a fresh view id or inside an
 * existing image layer. Both paths stop silently when createStockPhotoItem returns null or the
 * file does not resolve, and use the title "Unsplash" when the item's title is blank.
 */
package editor.layer.action

import android.view.View
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem

internal suspend fun LayerEditorActivity.addStockPhoto(
    item: StockPhotoItem
) {
    val menuItem = createStockPhotoItem(
        item,
        aspectRatio,
        View.generateViewId()
    ) ?: return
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

/** Puts the stock photo in place of the image of oldItem's layer, where that image was. */
internal suspend fun LayerEditorActivity.addStockPhotoToItem(
    item: StockPhotoItem,
    oldItem: EditorMenuImageItem
) {
    val menuItem = createStockPhotoItem(item, aspectRatio, oldItem.layerId) ?: return
    val uri = viewModel().resolveFile(menuItem.uri) ?: return
    // The shape and background-removed flags are both reset to false on the copied item.
    updateLayer(
        oldItem,
        oldItem.copy(uri = uri, title = menuItem.title.ifBlank { "Unsplash" }, isBackgroundRemoved = false, isShape = false),
        true
    )
}
