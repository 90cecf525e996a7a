/*
 * Keeps a chain of h_2 elements as nested nodes, each holding one element and a left k_2, ending
 * in a tail that is not a d_2. Lookup, removal and equality walk from this node leftwards, while j
 * folds from the far left end back to this node, which fixes the order used by toString and
 * serialization.
 */
package hh

import java.io.Serializable

class d_2(
    val element: h_2,
    val left: k_2,
) : k_2, Serializable {

    /**
     * 2 counts this element and the non-d_2 tail, plus one per further link; d_2(a, d_2(b, c))
     * gives 3.
     */
    fun d(): Int {
        var size = 2
        var cur = left
        while (true) {
            if (cur !is d_2) return size
            size++
            cur = cur.left
        }
    }

    // Serialized as a flat array of its elements
    private fun writeReplace(): Any {
        // The array is filled in j's order, leftmost element first, and check fails if that count
        // disagrees with d().
        val n = d()
        val elements = arrayOfNulls<k_2>(n)
        var index = 0
        j(Unit) { _, element -> elements[index++] = element }
        check(index == n)
        @Suppress("UNCHECKED_CAST")
        return c_2(elements as Array<k_2>)
    }

    /**
     * Returns the first match walking from this element leftwards, so a nearer element shadows a
     * farther one with the same key.
     */
    override fun <E : h_2> D(key: i_2<E>): E? {
        var cur = this
        while (true) {
            cur.element.D(key)?.let { return it }
            val next = cur.left
            if (next is d_2) {
                cur = next
            } else {
                return next.D(key)
            }
        }
    }

    override fun <R> j(initial: R, operation: (R, h_2) -> R): R =
        operation(left.j(initial, operation), element)

    /**
     * When nothing is removed the same instance comes back, and when only this element would
     * remain it is returned on its own.
     */
    override fun m(key: i_2<*>): k_2 {
        element.D(key)?.let { return left }
        val newLeft = left.m(key)
        return when {
            newLeft === left -> this
            newLeft === l_2 -> element
            else -> d_2(element, newLeft)
        }
    }

    /**
     * The sum ignores order, matching equals, which compares by key lookup rather than position.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is d_2) {
            if (other.d() != d()) return false
            var cur = this
            while (true) {
                if (other.D(cur.element.key) != cur.element) return false
                cur = if (cur.left is d_2) cur.left as d_2 else {
                    return other.D((cur.left as h_2).key) == cur.left as h_2
                }
            }
        }
        return false
    }

    override fun toString(): String =
        "[" + j("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
