package androidx.compose.ui.res

import android.widget.ImageView
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

// Stand-in for Compose's painterResource: the drawable resource with that id.
@Suppress("UNUSED_PARAMETER")
fun painterResource(id: Int, composer: Composer): Painter = object : Painter() {
    override fun applyTo(view: ImageView) = view.setImageResource(id)
}
