package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Stand-in for Compose's Column (with its background colour, an Android colour int): a vertical
// LinearLayout that holds what content emits.
fun Column(background: Int, composer: Composer, content: (Composer, Int) -> Unit) {
    val impl = composer as ComposerImpl
    val column = LinearLayout(impl.context)
    column.orientation = LinearLayout.VERTICAL
    // Compose's Column has no such argument; Modifier.background sets it.
    column.setBackgroundColor(background)
    impl.emit(column, content)
}
