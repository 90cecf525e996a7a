/*
 * Fetches a template by id through the activity's view model, then either opens the layer editor
 * with it or shows the error in a toast. The class is itself a suspend function of a
 * CoroutineScope, so it can be passed where a coroutine block is expected, and invoke simply runs
 * open.
 */
package app.developer

import android.content.Intent
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import result.ApiError
import result.ApiSuccess
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.developer.DeveloperActivity
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

class OpenTemplateJob(
  private val activity: DeveloperActivity,
  private val templateId: String
) : suspend (CoroutineScope) -> Unit {
  // The launch block's form, whose continuation is made anew on each start.
  constructor(activity: DeveloperActivity, templateId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(activity, templateId)

  override suspend fun invoke(scope: CoroutineScope) = open()

  suspend fun open() {
    // The cast throws ClassCastException if the activity's view model is not a TemplateFetcher.
    val viewModel = activity.viewModelLazy.value as TemplateFetcher
    when(val response = viewModel.fetchTemplate(templateId)) {
      is ApiSuccess -> {
        val template = response.data as Template
        val intent = Intent(activity, LayerEditorActivity::class.java)
        // The editor reads the template back from the extra under the key "data".
        intent.putExtra("data", template)
        activity.startActivity(intent)
      }
      is ApiError -> {
        Toast.makeText(activity, response.error.toString(), Toast.LENGTH_SHORT).show()
      }
      else -> {}
    }
  }
}
