package androidx.compose.ui.graphics.painter

import android.widget.ImageView

// Stand-in for Compose's Painter: what an Image shows, put into the ImageView that stands for it.
abstract class Painter {
    abstract fun applyTo(view: ImageView)
}
