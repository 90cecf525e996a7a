/*
 * Exercises PersistentHashMapBuilder against a HashMap given the same operations, across colliding
 * hashes, a null key, value-checked removal and putAll, and checks that a map built earlier is
 * untouched by later edits.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistentHashMapBuilderTest {
    // Keys whose hashes collide in groups of 300, so the trie needs its collision nodes.
    private data class Colliding(val id: Int) {
        /**
         * Data class equality still tells these keys apart, so only their hashes clash.
         */
        override fun hashCode() = id % 7
    }

    @Test
    fun putsReplacesRemovesAndIteratesLikeAHashMap() {
        val builder = PersistentHashMapBuilder(c_2(TrieNode.e, 0))
        val expected = HashMap<Any?, Any?>()
        for (i in 0 until 2100) {
            assertNull(builder.put(i, "v$i"))
            builder[Colliding(i)] = i
            expected[i] = "v$i"
            expected[Colliding(i)] = i
        }
        // A null key too, making 2100 + 2100 + 1 = 4201 entries.
        builder[null] = "none"
        expected[null] = "none"
        // Snapshot taken before the edits below.
        val before = builder.build()
        // Every third index, 700 in all: each plain key gets a new value and each colliding key is
        // removed.
        for (i in 0 until 2100 step 3) {
            assertEquals("v$i", builder.put(i, "w$i"))
            expected[i] = "w$i"
            assertEquals(i, builder.remove(Colliding(i)))
            expected.remove(Colliding(i))
        }
        // Two-argument remove acts only when the value matches; key 1 maps to "v1".
        assertFalse(builder.remove(1, "wrong"))
        assertTrue(builder.remove(Colliding(1), 1))
        expected.remove(Colliding(1))
        assertNull(builder.remove("absent"))

        assertEquals(expected.size, builder.size)
        assertEquals(expected, builder)
        assertEquals(expected.keys, builder.keys.toSet())
        assertEquals(expected.values.sortedBy { it.toString() }, builder.values.sortedBy { it.toString() })
        assertEquals(expected, builder.build())
        assertEquals("v0", before[0])
        assertEquals(4201, before.size)

        val merged = PersistentHashMapBuilder(c_2(TrieNode.e, 0))
        merged[0] = "old"
        merged["extra"] = 1
        // putAll overwrites the shared key 0 and keeps "extra", hence one more entry than
        // expected.
        merged.putAll(builder.build())
        assertEquals(expected.size + 1, merged.size)
        assertEquals("w0", merged[0])
    }
}
