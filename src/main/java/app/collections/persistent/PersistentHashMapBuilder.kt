/*
 * Edits a hash trie in place behind a mutable-map interface, starting from the root c and size d
 * of a persistent c_2 map. Reads pass the key's hash, a shift of 0 and the key to root. Writes
 * replace root with what the node call returns and pass the builder itself along. build() then
 * wraps root and size in a new c_2. Every size assignment bumps modCount.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import app.collections.persistent.c_2
import app.collections.persistent.g_2
import app.collections.persistent.j_2
import jc.e_2
import l0.a_2

class PersistentHashMapBuilder(
    var persistentMap: c_2
) : MutableMap<Any?, Any?>, AbstractMutableMap<Any?, Any?>() {

    /**
     * Cleared before each put and single-key remove and returned after the root call, so the
     * caller gets whatever the node call left here, or null.
     */
    var replacedValue: Any? = null
    var modCount = 0
    var mutations: e_2 = e_2()
    var root: TrieNode = persistentMap.c

    override var size: Int = persistentMap.d
        set(value) {
            field = value
            modCount++
        }

    fun build(): c_2 {
        // This compares by identity, not equality: if no edit replaced the root, the same
        // persistent map is returned and nothing new is allocated.
        val newMap = if (root !== persistentMap.c) {
            mutations = e_2()
            c_2(root, size)
        } else {
            persistentMap
        }
        persistentMap = newMap
        return newMap
    }

    fun createEntries(): MutableSet<MutableMap.MutableEntry<Any?, Any?>> = g_2(0, this)

    override fun clear() {
        root = TrieNode.e
        size = 0
    }

    override fun containsKey(key: Any?): Boolean {
        return root.d(
            key.hashCode(),
            0,
            key
        )
    }

    fun createKeys(): MutableSet<Any?> = g_2(1, this)

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = createEntries()

    override fun get(key: Any?): Any? =
        root.g(
            key.hashCode(),
            0,
            key
        )

    override val keys: MutableSet<Any?>
        get() = createKeys()

    override fun put(key: Any?, value: Any?): Any? {
        replacedValue = null
        root = root.l(
            key.hashCode(), key, value, 0, this
        )
        return replacedValue
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        (from as? c_2 ?: (from as? PersistentHashMapBuilder)?.build())?.let { map ->
            val operationsCounter = a_2()
            // A c_2 source, or a builder source after its own build(), is merged root to root; any
            // other map falls back to super.putAll.
            val updatedSize = this@PersistentHashMapBuilder.size
            root = root.m(
                map.c,
                0,
                operationsCounter,
                this@PersistentHashMapBuilder
            )
            // With 5 entries here, map.d of 3 and a counter ending at 1, newSize is 3 + 5 - 1 = 7.
            val newSize = map.d + updatedSize - operationsCounter.a
            // Skipping the assignment when the size is unchanged leaves modCount as it was.
            if (updatedSize != newSize) {
                size = newSize
            }
        } ?: super.putAll(from)
    }

    override fun remove(key: Any?): Any? {
        replacedValue = null
        root = root.n(
            key.hashCode(),
            key,
            0,
            this
        ) ?: TrieNode.e
        return replacedValue
    }

    override fun remove(key: Any?, value: Any?): Boolean {
        val oldSize = size
        root = root.o(
            key.hashCode(),
            key,
            value,
            0,
            this
        ) ?: TrieNode.e
        // Returns true only if the node call changed size through this builder.
        return oldSize != size
    }

    override val values: MutableCollection<Any?>
        get() = j_2(this)

}
