/*
 * Checks that six SemaphoreGuardedLoaders sharing a two-permit Semaphore, launched together on the
 * IO dispatcher, each return their result while no more than two run the load body at once.
 */
package app.coroutine

import app.result.LoadResult
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import org.junit.Assert.assertEquals
import org.junit.Test

class SemaphoreGuardedLoaderTest {
    @Test
    fun neverRunsMoreLoadsAtOnceThanItsPermits() = runBlocking {
        val running = AtomicInteger()
        val most = AtomicInteger()
        val result = object : LoadResult {}
        val limiter = Semaphore(2)
        val loaders = (0 until 6).map { index ->
            SemaphoreGuardedLoader(object : GuardedAction {}, {
                // Records the peak of concurrent bodies; the 50 ms sleep keeps each running long
                // enough for others to overlap.
                most.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                Thread.sleep(50)
                running.decrementAndGet()
                result
            }, limiter, index)
        }

        val results = loaders.map { async(Dispatchers.IO) { it.load() } }.awaitAll()

        assertEquals(List(6) { result }, results)
        // Exactly 2 shows the loads did overlap up to the limit, not merely stay under it.
        assertEquals(2, most.get())
    }
}
