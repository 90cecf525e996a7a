package androidx.compose.runtime

// Stand-in for the Compose runtime's Composer (Compose is a renderer, not served as a usable jar):
// what the app's composable lambdas are handed. Its one implementation, ComposerImpl, shows the
// composition as plain views.
interface Composer {
    // The value remembered at this point of the composition, or Empty on the first composition.
    fun rememberedValue(): Any?

    // Stores the value that the last rememberedValue() call found missing.
    fun updateRememberedValue(value: Any?)

    // A group under a key: what it remembers stays apart from other groups, and a group that is
    // not composed again is forgotten (its effects end).
    fun startReplaceableGroup(key: Any?)

    fun endReplaceableGroup()

    // Whether value differs from the one this point of the composition had last time; keeps it.
    fun changed(value: Any?): Boolean

    // The value provided to the content for local, or its default.
    fun consume(local: CompositionLocal<*>): Any?

    companion object {
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

// A remembered value told when it enters the composition and when it leaves it.
interface RememberObserver {
    fun onRemembered()

    fun onForgotten()
}
