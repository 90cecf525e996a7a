package androidx.compose.runtime

// Stand-in for Compose's snapshot state: a state read while composing ties the composition to it,
// and a new value composes each such composition again.

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableStateImpl(value)

class SnapshotMutableStateImpl<T>(private var current: T) : MutableState<T> {
    private val readers = LinkedHashSet<ComposerImpl>()

    override var value: T
        get() {
            ComposerImpl.composing?.let { readers.add(it) }
            return current
        }
        set(value) {
            if (value != current) {
                current = value
                readers.forEach { it.invalidate() }
            }
        }
}
