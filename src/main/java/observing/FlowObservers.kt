/*
 * Fixes the state to STARTED and leaves the rest to AndroidExtensions.collectOnLifecycle,
 * returning whatever that call returns.
 */
package observing

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import extensions.AndroidExtensions
import kotlinx.coroutines.flow.Flow

object FlowObservers {
    /** Hands each value of the flow to action while the owner is started. */
    @JvmStatic
    fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Any?) =
        AndroidExtensions.collectOnLifecycle(flow, owner, Lifecycle.State.STARTED, action)
}
