/*
 * Loads a template's concepts into the editor by running ConceptsLoadJob on the IO dispatcher.
 */
package editor.layer.action

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

class ConceptsSyncJob(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend fun run() {
        val items = template.concepts

        withContext(Dispatchers.IO) {
            // Passing the withContext scope makes the launched build a child, so run returns only
            // after that build completes.
            ConceptsLoadJob(items, activity).run(this)
        }
    }
}
