package modifier

import androidx.compose.ui.Modifier

// Compose UI's Modifier and its empty companion under the names the release build gave them.
typealias ModifierChain = Modifier

object EmptyModifier {
    val INSTANCE: Modifier = Modifier
}
