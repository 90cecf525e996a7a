/*
 * Runs the loader's blocking load while holding one of limiter's permits, which caps how many of
 * these loads run at once.
 */
package app.coroutine

import app.resource.ResourceLoader
import app.result.LoadResult
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SemaphoreGuardedLoader(val runGuarded: GuardedAction,
                             val loader: ResourceLoader,
                             val limiter: Semaphore,
                             val index: Int) : GuardedLoader {


    override suspend fun load(): LoadResult {
        // Holds a permit while the blocking load runs
        return limiter.withPermit {
            // Runs the blocking call in the current context and interrupts its thread if the
            // coroutine is cancelled.
            runInterruptible {
                loader.load()
            }
        }
    }
}
