package slots

import androidx.compose.runtime.Composer

// Compose's Composer.Empty under the name the release build gave it.
object SlotMarkers {
    val empty = Composer.Empty
}
