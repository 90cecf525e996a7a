package androidx.compose.runtime

import androidx.compose.runtime.snapshots.Snapshot

// Stand-in for Compose's snapshot state: a state read while composing ties the composition to it,
// and a new value composes each such composition again.

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableStateImpl(value)

open class SnapshotMutableStateImpl<T>(private var current: T) : MutableState<T> {
    internal val readers = LinkedHashSet<ComposerImpl>()

    override var value: T
        get() {
            ComposerImpl.composing?.let { readers.add(it) }
            Snapshot.readObserver?.invoke(this)
            return current
        }
        set(value) {
            if (value != current) {
                current = value
                readers.forEach { it.invalidate() }
            }
        }
}
