package coil.request

import android.graphics.drawable.Drawable

/** Stand-in for Coil's ImageResult (coil, an AAR no registry serves as a jar): what a request gave. */
sealed class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

class SuccessResult(override val drawable: Drawable, override val request: ImageRequest) : ImageResult()

class ErrorResult(override val drawable: Drawable?, override val request: ImageRequest, val throwable: Throwable) : ImageResult()
