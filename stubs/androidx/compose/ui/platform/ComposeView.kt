package androidx.compose.ui.platform

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Stand-in for Compose UI's ComposeView: a view that holds a composition and shows what it emits
// as its children, one under the other.
class ComposeView(context: Context) : LinearLayout(context) {
    private val composer = ComposerImpl(this)

    init {
        orientation = VERTICAL
    }

    /**
     * Composes at once, even while not attached.
     */
    fun setContent(content: (Composer, Int) -> Unit) = composer.setContent(content)
}
