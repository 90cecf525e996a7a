package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Stand-in for kotlinx.coroutines.flow.flowOf(value) under the name the release build gave it. */
class j_2<T>(value: T) : Flow<T> by flowOf(value)
