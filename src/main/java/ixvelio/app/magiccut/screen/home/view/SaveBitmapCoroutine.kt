/*
 * Renders the template into a bitmap of the given size and writes it as a PNG thumbnail under
 * imageName, but only if that file does not already exist. It then passes the background file's
 * URI to onDone and recycles the bitmap. SaveBitmapCoroutine stores the same arguments and runs
 * saveBitmap when invoked as a suspend block.
 */
package ixvelio.app.magiccut.screen.home.view

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import common.ViewHelpers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import renderer.TemplateBitmapRenderer
import ixvelio.app.magiccut.data.template.Template
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun saveBitmap(
    template: Template,
    viewMask: View,
    size: Int,
    imageName: String,
    onDone: (Uri) -> Unit,
    backgroundFile: File,
) {
    val context = viewMask.context
    val bitmap = TemplateBitmapRenderer.render(template, context, size)
    val filePath = ViewHelpers.thumbnailFile(imageName)
    // The rendered bitmap is only written when the target file does not exist yet
    if (filePath.exists()) {
        Uri.fromFile(filePath)
    } else {
        val pathToWrite = ViewHelpers.thumbnailFile(imageName).path
        try {
            FileOutputStream(pathToWrite).use {
                // PNG is lossless, so Android ignores the quality value of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
            }
            Uri.parse(pathToWrite)
        } catch (e: IOException) {
            // A failed write is only logged, and execution still reaches onDone.
            e.printStackTrace()
        }
    }
    // onDone always receives backgroundFile's URI, whether the thumbnail was found, written or
    // failed.
    onDone(Uri.fromFile(backgroundFile))
    // Recycling comes after onDone, so the bitmap must not be kept or drawn anywhere after this
    // call.
    bitmap.recycle()
}

/** The background job that loadThumbnail launches: saveBitmap with its arguments. */
class SaveBitmapCoroutine(
    private val template: Template,
    private val viewMask: View,
    private val size: Int,
    private val imageName: String,
    private val onDone: (Uri) -> Unit,
    private val backgroundFile: File,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveBitmap(template, viewMask, size, imageName, onDone, backgroundFile)
}
