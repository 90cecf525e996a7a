/*
 * Delegates every comparison to the Comparator given as order, casting it on each call; anything
 * else there throws ClassCastException at the first compare.
 */
package comparators

/** The release build's comparator lambda (kind 1) that orders by the comparator it is given. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class IndexedComparator(private val order: Any?, kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (order as Comparator<Any?>).compare(a, b)
}
