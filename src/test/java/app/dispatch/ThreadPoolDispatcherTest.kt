/*
 * Checks that blocks run through a ThreadPoolDispatcher execute on its named worker threads and
 * hand their results back in order.
 */
package app.dispatch

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ThreadPoolDispatcherTest {
    @Test
    fun runsDispatchedBlocksOnItsPool() {
        val dispatcher = object : ThreadPoolDispatcher(2, 4, "pool", 60_000_000_000L) {
            override val executor = Executor { dispatch(EmptyCoroutineContext, it) }

            override fun close() {}
        }

        val thread = runBlocking { withContext(dispatcher) { Thread.currentThread().name } }
        // Three separate context switches, each returning its value to the caller in turn.
        val sums = runBlocking { (1..3).map { n -> withContext(dispatcher) { n * 10 } } }

        // Worker names begin with the name given to the constructor followed by "-worker".
        assertTrue(thread, thread.startsWith("pool-worker"))
        assertEquals(listOf(10, 20, 30), sums)
    }
}
