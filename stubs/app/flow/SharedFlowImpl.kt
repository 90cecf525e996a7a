package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** Stand-in for kotlinx.coroutines.flow.SharedFlowImpl under the name the release build gave it: collectTo is collect. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface SharedFlowImpl<T> : SharedFlow<T> {
    suspend fun collectTo(collector: FlowCollector<T>) {
        collect(collector)
    }
}
