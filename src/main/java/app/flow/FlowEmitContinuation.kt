/*
 * Forwards the collector and one value to this owner's transform, suspending while it runs.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowEmitOwner.emitValue(flow: FlowCollector<Any?>, value: Any?) {
    transform(flow, value)
}
