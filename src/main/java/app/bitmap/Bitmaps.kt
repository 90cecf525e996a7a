package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the image at uri, off the main thread: an app asset (file:///android_asset/...), a file
 * (a file uri or a bare path) or a content uri. Null when it can't be read.
 */
suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
    val path = uri.path
    try {
        val stream = when {
            uri.scheme == "file" && path != null && path.startsWith("/android_asset/") ->
                context.assets.open(path.removePrefix("/android_asset/"))
            uri.scheme == null && path != null -> FileInputStream(path)
            else -> context.contentResolver.openInputStream(uri)
        }
        stream?.use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }
}
