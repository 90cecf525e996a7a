/*
 * Turns a suspending block's outcome into a Result rather than letting ordinary exceptions escape.
 */
package util

import kotlinx.coroutines.CancellationException
import results.Failure
import results.Result
import results.Success

object SafeCall {
    /** The block's value as a Success, or what it threw as a Failure (cancellation goes on). */
    suspend fun execute(block: suspend () -> Any?): Result = try {
        Success(block())
    } catch (e: CancellationException) {
        // Rethrown ahead of the Exception catch, which would otherwise swallow coroutine
        // cancellation.
        throw e
    } catch (e: Exception) {
        Failure(e)
    }
}
