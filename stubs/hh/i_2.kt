package hh

import kotlin.coroutines.CoroutineContext

/** Stand-in for kotlin.coroutines.CoroutineContext.Key under the name the release build gave it. */
interface i_2<E : h_2> : CoroutineContext.Key<E>
