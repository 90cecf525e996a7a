/*
 * Uploads one image by running UploadTemplateBlock on the IO dispatcher. Every constructor value,
 * including the two Compose states, goes to that block unchanged. The caller's coroutine stays
 * suspended until the block returns.
 */
package app.developer

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Template

class ImageUploadJob(
  private val context: Context,
  private val uri: Uri,
  private val scope: CoroutineScope,
  private val useCdn: Boolean,
  private val image: Image,
  private val template: Template,
  private val imageInfo: String,
  private val originUri: Uri,
  private val sizeState: MutableState<ImageSize?>,
  private val thumbnailState: MutableState<Bitmap>
) {

  /**
   * This never touches the states itself, so any change to them comes from the block.
   */
  suspend fun run() {
    withContext(
      Dispatchers.IO,
      UploadTemplateBlock(
        context,
        uri,
        scope,
        useCdn,
        image,
        template,
        imageInfo,
        originUri,
        sizeState,
        thumbnailState
      )
    )
  }
}
