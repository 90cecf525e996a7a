package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for the owner of a kotlinx.coroutines.flow transform block, under the name the release build gave it. */
fun interface FlowEmitOwner {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?)
}
