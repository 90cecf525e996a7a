package coil.request

import android.graphics.drawable.Drawable

/** Stand-in for Coil's ImageResult (coil, an AAR no registry serves as a jar): the image a request gave, if any. */
sealed class ImageResult {
    abstract val drawable: Drawable?
}

class SuccessResult(override val drawable: Drawable) : ImageResult()

/**
 * No throwable and the drawable is always null here; Coil's ErrorResult carries both.
 */
class ErrorResult : ImageResult() {
    override val drawable: Drawable? = null
}
