/*
 * Stores a template for the layer editor by calling storeTemplate on the IO dispatcher; run
 * suspends until it finishes.
 */
package editor.layer.action

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

class TemplateSaveJob(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            storeTemplate(template, activity)
        }
    }
}
