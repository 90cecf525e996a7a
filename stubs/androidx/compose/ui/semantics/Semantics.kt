package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

// Stand-in for Compose UI's semantics modifier: the properties block, run on a receiver when the
// semantics are read (no accessibility tree here).
class SemanticsPropertyReceiver {
    var focused = false
    var requestFocus: (() -> Any?)? = null
}

class SemanticsModifier(val mergeDescendants: Boolean, val properties: (Any?) -> Any?) : Modifier

fun Modifier.semantics(mergeDescendants: Boolean, properties: (Any?) -> Any?) = then(SemanticsModifier(mergeDescendants, properties))
