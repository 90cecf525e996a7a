package hh

import kotlin.coroutines.EmptyCoroutineContext

/** Stand-in for kotlin.coroutines.EmptyCoroutineContext under the name the release build gave it. */
object l_2 : k_2 {
    override fun <E : h_2> D(key: i_2<E>): E? = null

    override fun <R> j(initial: R, operation: (R, h_2) -> R): R = initial

    override fun m(key: i_2<*>): k_2 = this

    override fun hashCode(): Int = EmptyCoroutineContext.hashCode()

    override fun toString(): String = EmptyCoroutineContext.toString()

    private fun readResolve(): Any = l_2
}
