/*
 * Drives AbstractSharedFlow's slot bookkeeping with a minimal slot type: taking more slots than
 * the array holds grows it, freeing a slot resumes the continuations it hands back, and a freed
 * slot is handed out again.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class AbstractSharedFlowTest {
    class Slot : AbstractSharedFlowSlot<Any>() {
        var owner: Any? = null
        var waiter: Continuation<Unit>? = null

        /**
         * Claims the slot for flow only when it has no owner; false means it is taken.
         */
        override fun allocateOwner(flow: Any): Boolean {
            if (owner != null) return false
            owner = flow
            return true
        }

        /**
         * Frees the slot and returns its waiting continuation, which the flow then resumes.
         */
        override fun freeOwners(flow: Any): Array<Continuation<*>?> {
            owner = null
            return arrayOf(waiter)
        }
    }

    internal class Shared : AbstractSharedFlow<Slot>() {
        override fun createSlot() = Slot()

        override fun createSlotArray() = arrayOfNulls<Slot>(2)
    }

    @Test
    fun collectorsAllocateAndFreeSlots() {
        val flow = Shared()
        val first = flow.allocateSlot()
        val second = flow.allocateSlot()
        val third = flow.allocateSlot()
        assertEquals(3, flow.allocatedCount)
        // The third slot outgrew the two-slot array, which grew to 4.
        assertEquals(4, flow.slots!!.size)
        assertNotSame(first, second)
        assertNotSame(second, third)

        var resumed = 0
        second.waiter = Continuation(EmptyCoroutineContext) { resumed++ }
        flow.freeSlot(second)
        assertEquals(1, resumed)
        assertEquals(2, flow.allocatedCount)

        flow.freeSlot(first)
        flow.freeSlot(third)
        assertEquals(0, flow.allocatedCount)
        // The freed first slot comes back rather than a new one.
        assertSame(first, flow.allocateSlot())
    }
}
