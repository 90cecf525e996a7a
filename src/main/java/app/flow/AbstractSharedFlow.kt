/*
 * Hands out collector slots from a lazily created, growable array, searching round-robin from
 * nextIndex for a slot whose owner can be claimed. Slot bookkeeping is guarded by this object's
 * lock. When a replay state is present, it is then updated under its own lock. Each allocation
 * emits the newest buffered value plus one, and each free emits it minus one.
 */
package app.flow

import kotlin.coroutines.Continuation

internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null

    var allocatedCount = 0 // number of allocated (!free) slots
    var nextIndex = 0 // oracle for the next free slot index
    var replayState: ReplayState? = null

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        val repState: ReplayState?
        val resultSlot: S
        synchronized(this) {
            var curSlots = slots
            if (curSlots == null) {
                curSlots = createSlotArray()
                slots = curSlots
            } else if (allocatedCount >= curSlots.size) {
                // A full array is doubled in size. Existing slots keep their indices, so nextIndex
                // stays valid.
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }
            var i = nextIndex
            var curSlot: S
            // Scans from nextIndex, wrapping to 0 at the end and creating absent slots along the
            // way, until a slot's allocateOwner accepts this flow. The index after the claimed
            // slot becomes the next start.
            do {
                var slot = curSlots[i]
                if (slot == null) {
                    slot = createSlot()
                    curSlots[i] = slot
                }
                curSlot = slot
                i++
                if (i >= curSlots.size) i = 0
            } while (!(curSlot as AbstractSharedFlowSlot<Any>).allocateOwner(this))
            resultSlot = curSlot
            nextIndex = i
            allocatedCount++
            repState = replayState
        }
        // Runs after this object's lock is released, so the two locks are never held together
        // here.
        if (repState != null) {
            synchronized(repState) {
                val arr = repState.buffer!!
                // The index simplifies to head + bufferSize - 1, masked by arr.size - 1 to wrap.
                // That picks the newest buffered value only when the buffer size is a power of
                // two. The emitted value is that value plus one.
                repState.tryEmit((arr[(repState.replayIndex + (repState.head + repState.bufferSize - repState.replayIndex).toInt() - 1).toInt() and arr.size - 1] as Int) + 1)
            }
        }
        return resultSlot
    }

    /**
     * Creates a new typed slot instance for this flow.
     */
    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        val repState: ReplayState?
        val resumesList: Array<Continuation<Unit>?>
        synchronized(this) {
            allocatedCount--
            repState = replayState
            // Both branches free the slot's owners; only freeing the last slot also resets the
            // search start to 0.
            resumesList = if (allocatedCount == 0) {
                // it was the last slot, so the search starts from the first index again
                nextIndex = 0
                (slot as AbstractSharedFlowSlot<Any>).freeOwners(this)
            } else {
                (slot as AbstractSharedFlowSlot<Any>).freeOwners(this)
            }
        }
        // Continuations returned by freeOwners are resumed outside the lock, and null entries are
        // skipped.
        for (resumeNo in resumesList) {
            resumeNo?.resumeWith(Result.success(Unit))
        }
        if (repState != null) {
            synchronized(repState) {
                val arr = repState.buffer!!
                // Uses the same newest-value lookup as allocateSlot, but here emits that value
                // minus one.
                repState.tryEmit((arr[(repState.replayIndex + (repState.head + repState.bufferSize - repState.replayIndex).toInt() - 1).toInt() and arr.size - 1] as Int) - 1)
            }
        }
    }
}
