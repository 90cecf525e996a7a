/*
 * Prepares one menu item for a layer and hands it to addConcepts on the main thread. An image item
 * is first replaced by the result of loadItem, which is computed on the IO dispatcher.
 */
package editor.layer.action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import zk.EditorMenuItem

class LayerConceptJob(
    private val layerId: Int,
    private val items: List<EditorMenuItem>,
    private val activity: LayerEditorActivity,
    private val item: EditorMenuItem
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        var loadedItem = item

        // Image items are loaded off the main thread first
        if (item is EditorMenuImageItem) {
            loadedItem = withContext(Dispatchers.IO) {
                loadItem(activity, item)
            }
        }

        // This coroutine is launched and not awaited, so run can return before addConcepts has
        // executed.
        coroutineScope.launch(Dispatchers.Main) {
            addConcepts(
                layerId, items, activity, loadedItem
            )
        }
    }
}
