package app.flow

import flow.FlowAwaitable

suspend inline fun FlowAwaitable.awaitTarget(target: AwaitTarget) {
    // Suspends until collect on this awaitable returns for the target.
    collect(target)
}
