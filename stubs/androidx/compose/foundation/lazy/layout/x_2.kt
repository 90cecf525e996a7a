package androidx.compose.foundation.lazy.layout

// Compose foundation's PinnableContainer under the name the release build gave it: a lazy list
// item that pin() keeps composed until the handle is released.
interface x_2 {
    fun pin(): PinnedHandle

    fun interface PinnedHandle {
        fun release()
    }
}
