/*
 * Suspends until this flow completes, passing every emitted value to target.
 */
package app.flow

import kotlinx.coroutines.flow.Flow

suspend inline fun Flow<Any?>.awaitTarget(target: AwaitTarget) {
    collect(target)
}
