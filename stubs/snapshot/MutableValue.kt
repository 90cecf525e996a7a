package snapshot

// Compose's MutableState under the name the release build gave it.
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
