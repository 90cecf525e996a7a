@file:JvmName("ImageViews")

package coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import coil.request.ImageRequest
import java.io.File
import java.io.InputStream

/**
 * Stand-in for Coil's ImageView.load (coil, an AAR no registry serves as a jar): shows the
 * placeholder, then the image decoded from a file, an app asset (file:///android_asset/...), a
 * content or file URI, or a path. Decoding happens at once on the calling thread; network images
 * are not fetched, so they keep the placeholder.
 */
@JvmOverloads
fun ImageView.load(data: Any?, builder: ImageRequest.Builder.() -> Unit = {}) {
    val request = ImageRequest.Builder(context).data(data).apply(builder).build()
    request.placeholder?.let { setImageResource(it) }
    decodeImage(context, request.data)?.let { setImageBitmap(it) }
}

/** The image decoded into a new bitmap, as load shows it; null for network images and what can't be read. */
internal fun decodeImage(context: Context, data: Any?): Bitmap? = try {
    open(context, data)?.use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}

/** The stream of an image: a file, an asset, a content or file URI, or a path; null for network images. */
private fun open(context: Context, data: Any?): InputStream? = when (data) {
    is File -> data.inputStream()
    is Uri -> when {
        data.scheme == "file" && data.path.orEmpty().startsWith("/android_asset/") ->
            context.assets.open(data.path!!.removePrefix("/android_asset/"))
        data.scheme == "http" || data.scheme == "https" -> null
        data.scheme == null -> File(data.toString()).inputStream()
        else -> context.contentResolver.openInputStream(data)
    }
    is String -> open(context, Uri.parse(data))
    else -> null
}
