/*
 * Waits one second, then finishes the given ResizeActivity; delay suspends the coroutine rather
 * than blocking the thread, and if the coroutine is cancelled during the wait, finish is never
 * called.
 */
package ixvelio.app.magiccut.screen.editor.resize

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After Done: the success message shows for a second, then the resize screen closes. */
class DoneClickJob(private val activity: ResizeActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        activity.finish()
    }
}
