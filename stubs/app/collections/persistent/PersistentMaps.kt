package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator

// Compose's bundled kotlinx.collections.immutable pieces under the names the release build gave
// them: c_2 PersistentHashMap (c its trie, d its size), g_2 a builder's entries (kind 0) or keys
// (kind 1), j_2 its values, and their iterator. A builder's edits copy the nodes they change, so an
// iterator goes on over the trie it began with; its remove removes the last key from the builder.
class c_2(@JvmField val c: TrieNode, @JvmField val d: Int) : AbstractMap<Any?, Any?>() {
    override val size get() = d

    override fun containsKey(key: Any?) = c.d(key.hashCode(), 0, key)

    override fun get(key: Any?) = c.g(key.hashCode(), 0, key)

    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = object : AbstractSet<Map.Entry<Any?, Any?>>() {
            override val size get() = d

            @Suppress("UNCHECKED_CAST")
            override fun iterator() = TrieIterator(c, 0, null) as Iterator<Map.Entry<Any?, Any?>>
        }
}

class TrieIterator(root: TrieNode, kind: Int, private val builder: PersistentHashMapBuilder?) :
    PersistentMapBaseIterator(root, Array(8) { TrieNodeBaseIterator(kind) }), MutableIterator<Any?> {
    private var lastKey: Any? = null

    override fun next(): Any? {
        lastKey = pathIterators[currentIndex].run { c[e] }
        return super.next()
    }

    // Unlike kotlinx.collections.immutable's builder iterators, which throw IllegalStateException
    // when remove comes before next or twice in a row, this removes the last key seen with no such
    // check.
    override fun remove() {
        builder!!.remove(lastKey)
    }
}

@Suppress("UNCHECKED_CAST")
class g_2<E>(private val kind: Int, private val builder: PersistentHashMapBuilder) : AbstractMutableSet<E>() {
    override val size get() = builder.size

    override fun iterator() = TrieIterator(builder.root, kind, builder) as MutableIterator<E>

    override fun add(element: E) = throw UnsupportedOperationException()
}

class j_2(private val builder: PersistentHashMapBuilder) : AbstractMutableCollection<Any?>() {
    override val size get() = builder.size

    override fun iterator() = TrieIterator(builder.root, 2, builder)

    override fun add(element: Any?) = throw UnsupportedOperationException()
}
