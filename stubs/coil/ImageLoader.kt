package coil

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in for Coil's ImageLoader (coil, an AAR no registry serves as a jar): decodes what a
 * request names (as ImageView.load does; nothing is cached), each time into a new bitmap.
 */
class ImageLoader(private val context: Context) {
    /**
     * Shows the placeholder in the request's view, decodes (a network image on a background
     * thread) and hands the image to the view and to the request's listener on the main thread.
     */
    fun enqueue(request: ImageRequest) {
        request.placeholder?.let { request.target?.setImageResource(it) }
        decodeOffMain(context, request.data) { bitmap ->
            if (bitmap != null) {
                val result = SuccessResult(BitmapDrawable(context.resources, bitmap))
                Handler(Looper.getMainLooper()).post {
                    request.target?.setImageDrawable(result.drawable)
                    request.onSuccess?.invoke(request, result)
                }
            }
        }
    }

    suspend fun execute(request: ImageRequest): ImageResult = withContext(Dispatchers.IO) { decode(request) }

    private fun decode(request: ImageRequest): ImageResult =
        decodeImage(context, request.data)?.let { SuccessResult(BitmapDrawable(context.resources, it)) } ?: ErrorResult()
}

/** The app's image loader. */
val Context.imageLoader: ImageLoader
    get() = ImageLoader(applicationContext)
