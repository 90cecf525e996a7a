/*
 * Declares one suspending load that gives its caller a LoadResult.
 */
package app.coroutine

import app.result.LoadResult

/** A load that suspends its caller, such as one that waits for a permit first. */
interface GuardedLoader {
    suspend fun load(): LoadResult
}
