package androidx.compose.runtime

// Stand-in for Compose's composition locals: a value that a composition provides to the content
// it runs (CompositionLocalProvider), or else a default.
open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    /**
     * The factory runs on each read, not once as in Compose.
     */
    val defaultValue: T
        get() = defaultFactory()
}

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}

open class ProvidedValue(val compositionLocal: CompositionLocal<*>, val value: Any?)

fun CompositionLocalProvider(values: Array<out ProvidedValue>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    (composer as ComposerImpl).provide(values) { content(composer, changed) }
