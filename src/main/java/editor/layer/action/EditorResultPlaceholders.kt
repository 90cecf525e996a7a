package editor.layer.action

import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem

// Placeholders so that EditorResultListener compiles while the parts of its other branches are
// missing; they do nothing. Delete each when its part comes in: addStockPhoto (StockPhotoAdder.kt)
// and addStockPhotoToItem with the stock photos (issue 12).
internal suspend fun LayerEditorActivity.addStockPhoto(item: StockPhotoItem) {}

internal suspend fun LayerEditorActivity.addStockPhotoToItem(item: StockPhotoItem, oldItem: EditorMenuImageItem) {}
