/*
 * Copies images into an images folder under the app's files, so the editor reads its own files.
 * resolve runs on the IO dispatcher, returns files already in that folder as they are, and names
 * new copies after the source uri.
 */
package app.imagepicker

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renderer.TemplateBitmapRenderer

/** The images the editor's layers and background show, kept among the app's files. */
class ImageFileStore(private val context: Context) {
    /** The folder that keeps them. */
    fun directory(): String = File(context.filesDir, "images").apply { mkdirs() }.path

    /**
     * The file uri of the image at uri among the app's files, copied there the first time; null
     * when there is no uri or it can't be read.
     */
    suspend fun resolve(uri: Uri?): Uri? = withContext(Dispatchers.IO) {
        uri ?: return@withContext null
        val directory = File(directory())
        // Only a file uri directly inside the folder is returned unchanged; one in a subfolder or
        // anywhere else is copied.
        if (uri.scheme == "file" && File(uri.path.orEmpty()).parentFile == directory) return@withContext uri
        // The name is the hex hash of the whole uri string plus its last segment, so the same uri
        // always maps to the same file; a null last segment appears as the text null.
        val file = File(directory, "${Integer.toHexString(uri.toString().hashCode())}-${uri.lastPathSegment}")
        runCatching {
            // Any failure to open, read or write, including from TemplateBitmapRenderer.open,
            // makes resolve give null.
            TemplateBitmapRenderer.open(context, uri.toString()).use { input -> file.outputStream().use { input.copyTo(it) } }
            Uri.fromFile(file)
        }.getOrNull()
    }
}
