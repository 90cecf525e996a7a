package hh

import java.io.Serializable

/**
 * Stand-in for kotlin.coroutines.CombinedContext.Serialized under the name the release build gave
 * it: a chain written as its elements, innermost first, and rebuilt when read back.
 */
class c_2(val elements: Array<k_2>) : Serializable {
    /**
     * Kotlin rebuilds the chain with plus, which also drops an earlier element with the same key
     * and keeps the interceptor outermost; this fold does neither.
     */
    private fun readResolve(): Any = elements.fold<k_2, k_2>(l_2) { left, element ->
        if (left === l_2) element else d_2(element as h_2, left)
    }
}
