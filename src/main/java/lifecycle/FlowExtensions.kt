/*
 * Collection starts at once and keeps running while the owner is stopped, ending only when
 * lifecycleScope is cancelled; the value action returns is ignored.
 */
package lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object FlowExtensions {
    /** Collects the flow into action in the owner's lifecycle scope, until the owner is destroyed. */
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Any?) {
        owner.lifecycleScope.launch { flow.collect { action(it) } }
    }
}
