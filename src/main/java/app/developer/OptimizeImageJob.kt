/*
 * Turns an image's bitmap into a length value through one of two upload paths. It then publishes
 * that length with the bitmap's dimensions in sizeState, and a thumbnail 50 pixels wide in
 * thumbnailState. With cdnFirst the source uri goes straight to UploadUriBlock. Otherwise
 * UploadBitmapBlock runs first, and its result, if not null, is passed to UploadUriBlock. Images
 * whose length exceeds 2000 are logged with template and origin details.
 */
package app.developer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Template

class OptimizeImageJob(
  private val drawable: Drawable,
  private val cdnFirst: Boolean,
  private val sourceUri: Uri,
  private val image: Image,
  private val template: Template,
  private val imageInfo: String,
  private val originUri: Uri,
  private val sizeState: MutableState<ImageSize?>,
  private val thumbnailState: MutableState<Bitmap>
) {

  suspend fun run() {
    // This throws ClassCastException if the drawable is not a BitmapDrawable.
    val bitmap = (drawable as BitmapDrawable).bitmap
    val uri: Int? = if (cdnFirst) {
      withContext(Dispatchers.IO, UploadUriBlock(sourceUri))
    } else {
      val resultUri = withContext(Dispatchers.IO, UploadBitmapBlock(bitmap, sourceUri))
      if (resultUri != null) withContext(Dispatchers.IO, UploadUriBlock(resultUri)) else {
        null
      }
    }
    // A null result from either path is stored as length 0, which never reaches the logging branch
    // below.
    sizeState.value = ImageSize(
      uri ?: 0,
      bitmap.width,
      bitmap.height
    )
    val imageSize = sizeState.value!!

    // Log details of images larger than 2000 kb
    if (imageSize.length > 2000) {
      // The CDN link is added only when the bitmap is wider than the template image.
      val cdnLink = if (bitmap.width > image.width) {
        "CDN Link: ${image.getOptimizePath()}\n"
      } else {
        ""
      }
      val stringInfo = "TemplateID: ${template.id}\n" +
              "Aspect Ratio: ${template.aspectRatio.width}x${template.aspectRatio.height}\n" +
              "Image Info: $imageInfo "+
              "${bitmap.width}x${bitmap.height} - " +
              "${sizeState.value!!.length}kb"
      val logMessage = "Origin Link: ${originUri}\n$cdnLink$stringInfo\n\n  "
      Logger.tag("Optimize")
      Logger.debug(logMessage)
    }
    // 50px wide thumbnail keeping the aspect ratio
    val thumbWidth = 50
    // For example, a 1000x600 bitmap gives 50*600/1000 = 30. Integer division yields 0 for bitmaps
    // more than 50 times wider than tall, and then no thumbnail is made.
    val thumbHeight = 50 * bitmap.height / bitmap.width
    if (bitmap.width != 0 && bitmap.height != 0 && thumbHeight != 0) {
      // Passing false for the filter scales the bitmap without bilinear filtering.
      val thumb = Bitmap.createScaledBitmap(
        bitmap,
        thumbWidth,
        thumbWidth * bitmap.height / bitmap.width,
        false
      )
      thumbnailState.value = thumb
    }
  }
}
