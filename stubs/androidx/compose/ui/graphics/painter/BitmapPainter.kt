package androidx.compose.ui.graphics.painter

import android.graphics.Bitmap
import android.widget.ImageView

// Stand-in for Compose's BitmapPainter, of an Android bitmap (Compose wraps it as an ImageBitmap).
class BitmapPainter(private val image: Bitmap) : Painter() {
    override fun applyTo(view: ImageView) = view.setImageBitmap(image)
}
