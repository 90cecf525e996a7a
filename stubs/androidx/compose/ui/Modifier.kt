package androidx.compose.ui

// Stand-in for Compose UI's Modifier: plain data, the chain of elements in order (no layout or
// drawing engine applies them). The companion is the empty modifier.
interface Modifier {
    val elements: List<Modifier>
        get() = listOf(this)

    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(elements + other.elements)

    companion object : Modifier {
        override val elements: List<Modifier>
            get() = emptyList()

        override fun then(other: Modifier) = other
    }
}

class CombinedModifier(override val elements: List<Modifier>) : Modifier

// Modifier.composed: the factory builds the element's modifier when the composition takes it.
class ComposedElement(val inspectorInfo: (Any?) -> Unit, val factory: (Any?, Any?, Any?) -> Any?) : Modifier

fun Modifier.composed(inspectorInfo: (Any?) -> Unit, factory: (Any?, Any?, Any?) -> Any?) = then(ComposedElement(inspectorInfo, factory))
