package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for the kotlinx.coroutines.flow.FlowCollector that a kotlinx.coroutines.flow.Flow hands its values to, under the name the release build gave it. */
interface AwaitTarget : FlowCollector<Any?>
