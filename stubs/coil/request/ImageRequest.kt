package coil.request

import android.content.Context
import android.widget.ImageView

/**
 * Stand-in for Coil's ImageRequest (coil, an AAR no registry serves as a jar): what to load, what
 * to show meanwhile and the view that shows it.
 */
class ImageRequest private constructor(
    val data: Any?,
    val placeholder: Int?,
    val onSuccess: ((ImageRequest, SuccessResult) -> Unit)?,
    val target: ImageView?,
) {
    /**
     * The context is not kept here; Coil's ImageRequest carries it as its context property.
     */
    class Builder(context: Context) {
        private var data: Any? = null
        private var placeholder: Int? = null
        private var onSuccess: ((ImageRequest, SuccessResult) -> Unit)? = null
        private var target: ImageView? = null

        fun data(data: Any?) = apply { this.data = data }

        fun target(imageView: ImageView) = apply { target = imageView }

        fun placeholder(drawableResId: Int) = apply { placeholder = drawableResId }

        /** Images show at once here, so there is nothing to fade. */
        fun crossfade(enable: Boolean) = this

        /** Hears the image loaded by an ImageLoader's enqueue. */
        fun listener(onSuccess: (ImageRequest, SuccessResult) -> Unit) = apply { this.onSuccess = onSuccess }

        fun build() = ImageRequest(data, placeholder, onSuccess, target)
    }
}
