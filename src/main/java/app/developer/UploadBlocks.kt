/*
 * Three suspend function objects behind the developer upload screen. UploadTemplateBlock loads the
 * image with Coil, then launches OptimizeImageJob on the screen's scope with the size and
 * thumbnail states. If the job replaces the thumbnail, UploadBitmapBlock writes it as a PNG and
 * uploads it on IO. UploadUriBlock measures a uri's content in kilobytes.
 */
package app.developer

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import coil.imageLoader
import coil.request.ImageRequest
import context.AppContext
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import repository.TemplateRepository

/** The size in kb of what the uri holds, null when it can't be read. */
class UploadUriBlock(private val uri: Uri) : suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope): Int? =
        runCatching { AppContext.get().contentResolver.openInputStream(uri)?.use { it.readBytes().size / 1024 } }.getOrNull()
}

/**
 * Writes the bitmap as the optimised copy of the image at uri into the developer cache
 * (temp_<name>_<width>.png) and uploads it to the template API; the copy's uri, null when it
 * could not be written. A failed upload is logged.
 */
class UploadBitmapBlock(private val bitmap: Bitmap, private val uri: Uri) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? {
        // The name joins the last path segment, without its final extension, to the bitmap width:
        // photo.jpg at 512 wide gives photo_512.
        val copy = DevelopCacheUtils.getTempFile("${uri.lastPathSegment.orEmpty().substringBeforeLast('.')}_${bitmap.width}")
        // PNG at quality 100 is lossless. A false from compress returns null before any upload is
        // tried, and use closes the stream in both cases.
        if (!copy.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }) return null
        try {
            (DevelopCacheUtils.defaultStore.value as TemplateRepository).uploadImage(copy)
        } catch (e: Exception) {
            Logger.tag("Upload")
            Logger.debug("${copy.name}: $e")
        }
        return Uri.fromFile(copy)
    }
}

/**
 * Loads the image at uri (ImageUploadJob runs it on IO), then in scope, where the screen's states
 * live, measures it, copies it and makes its thumbnail (OptimizeImageJob), and writes and uploads
 * the thumbnail as well.
 */
class UploadTemplateBlock(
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
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(io: CoroutineScope) {
        // A null drawable ends the block before anything is launched.
        val drawable = context.imageLoader.execute(ImageRequest.Builder(context).data(uri).build()).drawable ?: return
        // launch returns at once, so invoke finishes as soon as the image is loaded, while the job
        // runs later on scope.
        scope.launch {
            val placeholder = thumbnailState.value
            OptimizeImageJob(drawable, useCdn, uri, image, template, imageInfo, originUri, sizeState, thumbnailState).run()
            // The state's bitmap is compared by identity with the one held before the job ran, so
            // an untouched placeholder is never written or uploaded.
            if (thumbnailState.value !== placeholder) withContext(Dispatchers.IO, UploadBitmapBlock(thumbnailState.value, uri))
        }
    }
}
