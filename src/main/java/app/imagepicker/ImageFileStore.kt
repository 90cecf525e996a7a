package app.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.bitmap.loadBitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The images of the editor's project, kept as PNG files in one folder of the app's files. */
class ImageFileStore(private val context: Context) {
    fun directory(): String = File(context.filesDir, "project").apply { mkdirs() }.path

    /** The image at uri as a file of the store (named after the uri's last segment); null when it can't be read. */
    suspend fun resolve(uri: Uri?): Uri? {
        val bitmap = uri?.let { loadBitmap(context, it) } ?: return null
        val file = File(directory(), (uri.lastPathSegment ?: "image").substringBeforeLast('.') + ".png")
        withContext(Dispatchers.IO) { file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }
}
