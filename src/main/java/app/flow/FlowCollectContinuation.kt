package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes [flow] to this flow's collecting function.
 */
suspend inline fun <T> SharedFlowImpl<T>.collectFlow(flow: FlowCollector<T>) {
    // Inlined, so the call to collectTo adds no suspend frame of its own.
    collectTo(flow)
}
