/*
 * A StateFlow collector receives the current value first and then each new one; collect returns
 * only when the launching scope is cancelled.
 */
package base

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by BaseActivity.onCreate: follows the view model's current error state and hands each
 * one to the activity's onErrorState.
 */
class StateObserver(private val activity: BaseActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().errorState.collect { activity.onErrorState(it) }
    }
}
