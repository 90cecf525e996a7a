package layout

import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.runtime.ProvidableCompositionLocal

// Compose foundation's LocalPinnableContainer under the name the release build gave it: a lazy
// list provides its item's container; elsewhere there is none.
object LayoutLocals {
    @JvmField
    val PINNABLE = ProvidableCompositionLocal<x_2?> { null }
}
