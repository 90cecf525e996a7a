/*
 * Builds nested chains of three elements, each with its own key object, and checks what the
 * chain's calls return for each key. After removing KeyB, the other two are still found; removing
 * KeyA from a two-element chain returns b. A fold from "" gives "abc", and a chain with the same
 * elements nested another way is equal and has the same hash.
 */
package hh

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ContextChainTest {
    /**
     * Named's toString gives its name, so the fold's string concatenation shows the order in which
     * the elements are visited.
     */
    class Named(override val key: i_2<*>, private val name: String) : h_2 {
        override fun toString() = name
    }

    object KeyA : i_2<Named>
    object KeyB : i_2<Named>
    object KeyC : i_2<Named>

    private val a = Named(KeyA, "a")
    private val b = Named(KeyB, "b")
    private val c = Named(KeyC, "c")

    @Test
    fun combinesElementsGetsRemovesFoldsAndComparesAsASet() {
        val chain = d_2(c, d_2(b, a))

        assertSame(a, chain.D(KeyA))
        assertSame(b, chain.D(KeyB))
        assertSame(c, chain.D(KeyC))
        val withoutB = chain.m(KeyB)
        assertNull(withoutB.D(KeyB))
        assertSame(a, withoutB.D(KeyA))
        assertSame(c, withoutB.D(KeyC))
        assertSame(b, d_2(b, a).m(KeyA))
        assertEquals("abc", chain.j("") { acc, element -> acc + element })
        assertEquals(d_2(a, d_2(c, b)), chain)
        assertEquals(d_2(a, d_2(c, b)).hashCode(), chain.hashCode())
    }
}
