/*
 * Walks a hash trie depth first, keeping one TrieNodeBaseIterator per level in pathIterators, each
 * with a buffer c, a data limit d and a position e. Positions below d are yielded by that level's
 * own next(). Positions from d to the buffer's end are read as child TrieNode entries and
 * descended into. currentIndex names the level that yields the next element, and moveToNext keeps
 * hasNextValue current so hasNext only reads a flag.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator
import java.util.NoSuchElementException

abstract class PersistentMapBaseIterator(
    rootNode: TrieNode,
    val pathIterators: Array<TrieNodeBaseIterator>
) : Iterator<Any?> {

    var currentIndex = 0
    var hasNextValue = true

    init {
        val firstIterator = pathIterators[currentIndex]
        val buffer = rootNode.d
        // The data limit is twice the bit count of a: with three bits set, positions 0 to 5 are
        // data and any later positions are children.
        val size = Integer.bitCount(rootNode.a) * 2
        firstIterator.c = buffer
        firstIterator.d = size
        firstIterator.e = 0
        currentIndex = 0
        // Called here so that an empty root already leaves hasNextValue false before the first
        // hasNext.
        moveToNext()
    }

    fun moveToNext() {
        var index = currentIndex
        if (pathIterators[index].e < pathIterators[index].d) return
        while (index > -1) {
            var nextIndex = alignPathFrom(index)
            if (nextIndex == -1 &&
                pathIterators[index].e < pathIterators[index].c.size
            ) {
                // A child whose subtree yields nothing makes alignPathFrom return -1 while e is
                // still in range, so that child is stepped past and the next one tried.
                pathIterators[index].e += 1
                nextIndex = alignPathFrom(index)
            }
            if (nextIndex != -1) {
                currentIndex = nextIndex
                return
            }
            if (index > 0) {
                // When a level is finished, the parent steps past the child it had descended into,
                // and this level is reset to TrieNode.e's buffer with limit and position 0.
                pathIterators[index - 1].e += 1
            }
            pathIterators[index].c = TrieNode.e.d
            pathIterators[index].d = 0
            pathIterators[index].e = 0
            index--
        }
        hasNextValue = false
    }

    fun alignPathFrom(i: Int): Int {
        val iterator = pathIterators[i]
        if (iterator.e < iterator.d) return i
        val buffer = iterator.c
        if (iterator.e < buffer.size) {
            val spikeyMonsterCollectionEntry = buffer[iterator.e]
            val node = spikeyMonsterCollectionEntry as TrieNode
            // Reaching level 6 requires pathIterators to hold at least eight entries, because
            // level i + 1 is filled.
            if (i == 6) {
                // At the deepest level the whole buffer of the node is iterated
                val nextIterator = pathIterators[i + 1]
                val newBuffer = node.d
                nextIterator.c = newBuffer
                nextIterator.d = newBuffer.size
                nextIterator.e = 0
            } else {
                val nextIterator = pathIterators[i + 1]
                val newBuffer = node.d
                val newSize = Integer.bitCount(node.a) * 2
                nextIterator.c = newBuffer
                nextIterator.d = newSize
                nextIterator.e = 0
            }
            return alignPathFrom(i + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean = hasNextValue

    override fun next(): Any? {
        if (!hasNextValue) throw NoSuchElementException()
        val result = pathIterators[currentIndex].next()
        moveToNext()
        return result
    }
}
