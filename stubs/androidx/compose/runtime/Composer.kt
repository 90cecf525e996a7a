package androidx.compose.runtime

// Stand-in for the Compose runtime's Composer (Compose is a renderer, not served as a usable jar):
// what the app's composable lambdas are handed. Its one implementation, ComposerImpl, shows the
// composition as plain views.
interface Composer {
    // The value remembered at this point of the composition, or Empty on the first composition.
    fun rememberedValue(): Any?

    // Stores the value that the last rememberedValue() call found missing.
    fun updateRememberedValue(value: Any?)

    companion object {
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}
