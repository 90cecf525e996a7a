package hh

import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlin.coroutines.CoroutineContext under the name the release build gave it: D is
 * get, j is fold, m is minusKey. The real members hand on to these.
 */
interface k_2 : CoroutineContext {
    fun <E : h_2> D(key: i_2<E>): E?

    fun <R> j(initial: R, operation: (R, h_2) -> R): R

    fun m(key: i_2<*>): k_2

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is i_2<*>) D(key as i_2<h_2>) as E? else null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = j(initial, operation)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = if (key is i_2<*>) m(key) else this
}
