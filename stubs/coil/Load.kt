@file:JvmName("ImageViews")

package coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import coil.request.ImageRequest
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlin.concurrent.thread

/**
 * Stand-in for Coil's ImageView.load (coil, an AAR no registry serves as a jar): shows the
 * placeholder, then the image decoded from a file, an app asset (file:///android_asset/...), a
 * content or file URI, or a path, at once on the calling thread; a network image (http or https)
 * is fetched and decoded on a background thread and shown on the main thread.
 */
@JvmOverloads
fun ImageView.load(data: Any?, builder: ImageRequest.Builder.() -> Unit = {}) {
    val request = ImageRequest.Builder(context).data(data).apply(builder).build()
    request.placeholder?.let { setImageResource(it) }
    // A later load on this view does not cancel this one, so a slow network image can replace a
    // newer image; Coil disposes the view's earlier request and returns a Disposable.
    decodeOffMain(context, request.data) { it?.let(::setImageBitmap) }
}

/** Decodes on the calling thread, or a network image on a background thread; hands the bitmap on the main thread. */
internal fun decodeOffMain(context: Context, data: Any?, done: (Bitmap?) -> Unit) {
    if (!isNetwork(data)) return done(decodeImage(context, data))
    thread { decodeImage(context, data).let { Handler(Looper.getMainLooper()).post { done(it) } } }
}

private fun isNetwork(data: Any?) = data.toString().let { it.startsWith("http://") || it.startsWith("https://") }

/** The image decoded into a new bitmap, as load shows it; null for what can't be read. */
internal fun decodeImage(context: Context, data: Any?): Bitmap? = try {
    open(context, data)?.use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}

/** The stream of an image: a file, an asset, a content, file or network URI, or a path. */
private fun open(context: Context, data: Any?): InputStream? = when (data) {
    is File -> data.inputStream()
    is Uri -> when {
        data.scheme == "file" && data.path.orEmpty().startsWith("/android_asset/") ->
            context.assets.open(data.path!!.removePrefix("/android_asset/"))
        data.scheme == "http" || data.scheme == "https" -> URL(data.toString()).openStream()
        data.scheme == null -> File(data.toString()).inputStream()
        else -> context.contentResolver.openInputStream(data)
    }
    is String -> open(context, Uri.parse(data))
    else -> null
}
