package androidx.compose.foundation

import android.widget.ImageView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.painter.Painter

// Stand-in for Compose's Image: an ImageView showing the painter.
fun Image(painter: Painter, contentDescription: String?, composer: Composer) {
    // Needs ComposerImpl; takes no modifier or scaling.
    val impl = composer as ComposerImpl
    val view = impl.emit(ImageView(impl.context))
    view.contentDescription = contentDescription
    painter.applyTo(view)
}
