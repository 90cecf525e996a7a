/*
 * Waits for a delay read from RemoteSettings, then builds layer concepts from the given items in a
 * coroutine launched in the caller's scope. It joins that coroutine, so finishLoading runs on the
 * main thread only after the build has completed.
 */
package editor.layer.action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import config.RemoteSettings
import zk.EditorMenuItem

class ConceptsLoadJob(
    private val items: List<Concept>,
    private val activity: LayerEditorActivity
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Wait for the configured initial loading time of the editor
        val loadDelay = RemoteSettings.config().editorInitialLoadingTime
        delay(loadDelay)

        // Starts empty and is handed to buildLayerConcepts; nothing in this method reads it
        // afterwards.
        val editorMenuItems = ArrayList<EditorMenuItem>()

        val job = coroutineScope.launch {
            buildLayerConcepts(
                items, activity, editorMenuItems
            )
        }

        job.join()

        withContext(Dispatchers.Main) {
            finishLoading(activity)
        }
    }
}
