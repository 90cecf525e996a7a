/** Stand-in for kotlinx.coroutines.runBlocking under the name the release build gave it. */
package app.concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
fun runSync(block: Function2<*, *, *>): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)
