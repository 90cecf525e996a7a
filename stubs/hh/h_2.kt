package hh

import kotlin.coroutines.CoroutineContext

/** Stand-in for kotlin.coroutines.CoroutineContext.Element under the name the release build gave it. */
interface h_2 : k_2, CoroutineContext.Element {
    override val key: i_2<*>

    @Suppress("UNCHECKED_CAST")
    override fun <E : h_2> D(key: i_2<E>): E? = if (this.key == key) this as E else null

    override fun <R> j(initial: R, operation: (R, h_2) -> R): R = operation(initial, this)

    /**
     * Removing its own key gives this stub's empty context l_2, where Kotlin's Element.minusKey
     * returns EmptyCoroutineContext.
     */
    override fun m(key: i_2<*>): k_2 = if (this.key == key) l_2 else this

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super<k_2>.get(key)

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = super<k_2>.fold(initial, operation)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super<k_2>.minusKey(key)
}
