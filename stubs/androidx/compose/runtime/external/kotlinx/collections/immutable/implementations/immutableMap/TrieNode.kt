package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap

import app.collections.persistent.PersistentHashMapBuilder
import app.collections.persistent.c_2

// Stand-in for the hash trie of Compose's bundled kotlinx.collections.immutable, under the release
// build's member names. A node never changes: an edit copies the nodes on its path. Its buffer d
// holds its entries (key, value) in the order of their bits in a (five hash bits a level), then its
// child nodes. Below the last level (shift over 30) a node holds all its keys as entries.
class TrieNode(@JvmField val a: Int, private val nodeMap: Int, @JvmField val d: Array<Any?>) {
    private fun bit(hash: Int, shift: Int) = 1 shl ((hash ushr shift) and 31)

    private fun entryAt(bit: Int) = 2 * Integer.bitCount(a and (bit - 1))

    /**
     * Child nodes here follow the entries in bit order, whereas the library keeps them at the
     * buffer's end in reverse order.
     */
    private fun nodeAt(bit: Int) = 2 * Integer.bitCount(a) + Integer.bitCount(nodeMap and (bit - 1))

    private fun edit(from: Int, count: Int, vararg items: Any?) = arrayOf(*d.copyOfRange(0, from), *items, *d.copyOfRange(from + count, d.size))

    private fun orNull() = if (d.isEmpty()) null else this

    // The value of key, or ABSENT.
    private fun find(hash: Int, shift: Int, key: Any?): Any? {
        if (shift > MAX_SHIFT) {
            for (i in d.indices step 2) if (d[i] == key) return d[i + 1]
            return ABSENT
        }
        val bit = bit(hash, shift)
        return when {
            a and bit != 0 -> entryAt(bit).let { if (d[it] == key) d[it + 1] else ABSENT }
            nodeMap and bit != 0 -> (d[nodeAt(bit)] as TrieNode).find(hash, shift + 5, key)
            else -> ABSENT
        }
    }

    // containsKey and get
    fun d(hash: Int, shift: Int, key: Any?) = find(hash, shift, key) !== ABSENT

    fun g(hash: Int, shift: Int, key: Any?) = find(hash, shift, key).takeIf { it !== ABSENT }

    // This node with key put; replaced hears of the value it had.
    private fun put(hash: Int, key: Any?, value: Any?, shift: Int, replaced: (Any?) -> Unit): TrieNode {
        if (shift > MAX_SHIFT) {
            for (i in d.indices step 2) if (d[i] == key) {
                replaced(d[i + 1])
                return TrieNode(0, 0, edit(i + 1, 1, value))
            }
            return TrieNode(0, 0, edit(d.size, 0, key, value))
        }
        val bit = bit(hash, shift)
        if (nodeMap and bit != 0) {
            val at = nodeAt(bit)
            return TrieNode(a, nodeMap, edit(at, 1, (d[at] as TrieNode).put(hash, key, value, shift + 5, replaced)))
        }
        val at = entryAt(bit)
        if (a and bit == 0) return TrieNode(a or bit, nodeMap, edit(at, 0, key, value))
        if (d[at] == key) {
            replaced(d[at + 1])
            return TrieNode(a, nodeMap, edit(at + 1, 1, value))
        }
        // Two keys in one place move down into a node of their own.
        val other = d[at]
        val child = e.put(other.hashCode(), other, d[at + 1], shift + 5) {}.put(hash, key, value, shift + 5) {}
        val rest = TrieNode(a xor bit, nodeMap or bit, edit(at, 2))
        return TrieNode(rest.a, rest.nodeMap, rest.edit(rest.nodeAt(bit), 0, child))
    }

    // This node without key (when matches its value), or null when nothing is left.
    private fun remove(hash: Int, key: Any?, shift: Int, matches: (Any?) -> Boolean, removed: (Any?) -> Unit): TrieNode? {
        if (shift > MAX_SHIFT) {
            for (i in d.indices step 2) if (d[i] == key && matches(d[i + 1])) {
                removed(d[i + 1])
                return TrieNode(0, 0, edit(i, 2)).orNull()
            }
            return this
        }
        val bit = bit(hash, shift)
        if (a and bit != 0) {
            val at = entryAt(bit)
            if (d[at] != key || !matches(d[at + 1])) return this
            removed(d[at + 1])
            return TrieNode(a xor bit, nodeMap, edit(at, 2)).orNull()
        }
        if (nodeMap and bit == 0) return this
        val at = nodeAt(bit)
        val child = d[at] as TrieNode
        return when (val next = child.remove(hash, key, shift + 5, matches, removed)) {
            child -> this
            // A child left with one entry stays a node here; the library moves such an entry back
            // up into this node.
            null -> TrieNode(a, nodeMap xor bit, edit(at, 1)).orNull()
            else -> TrieNode(a, nodeMap, edit(at, 1, next))
        }
    }

    // mutablePut: the builder hears of the value replaced, or counts the key added.
    fun l(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder): TrieNode {
        // Copies the path even for a builder, where the library edits nodes the builder owns in
        // place.
        var added = true
        val node = put(hash, key, value, shift) {
            added = false
            builder.replacedValue = it
        }
        if (added) builder.size++
        return node
    }

    // mutablePutAll: counter counts the keys that were here already.
    fun m(other: TrieNode, shift: Int, counter: l0.a_2, builder: PersistentHashMapBuilder): TrieNode {
        var node = this
        for ((key, value) in c_2(other, 0)) node = node.put(key.hashCode(), key, value, shift) { counter.a++ }
        return node
    }

    // mutableRemove of key, and of key with value
    fun n(hash: Int, key: Any?, shift: Int, builder: PersistentHashMapBuilder) =
        remove(hash, key, shift, { true }) {
            builder.replacedValue = it
            builder.size--
        }

    fun o(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder) =
        remove(hash, key, shift, { it == value }) { builder.size-- }

    companion object {
        private const val MAX_SHIFT = 30
        private val ABSENT = Any()

        @JvmField
        val e = TrieNode(0, 0, emptyArray())
    }
}

// One level of a walk over the trie: the buffer, how many of its slots are entries, and the index
// of the next slot. next gives the entry (kind 0), key (1) or value (2) there.
class TrieNodeBaseIterator(private val kind: Int) {
    @JvmField
    var c: Array<Any?> = TrieNode.e.d

    @JvmField
    var d = 0

    @JvmField
    var e = 0

    fun next(): Any? {
        e += 2
        return when (kind) {
            0 -> java.util.AbstractMap.SimpleEntry(c[e - 2], c[e - 1])
            1 -> c[e - 2]
            else -> c[e - 1]
        }
    }
}
