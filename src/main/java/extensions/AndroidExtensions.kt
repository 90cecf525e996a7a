/*
 * Lifecycle helpers for screens: one cached scope per application, and coroutines tied to a
 * lifecycle state that start again each time the owner returns to it.
 */
package extensions

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import scope.ScopeHolder

object AndroidExtensions {
    /**
     * These are cached together, so one scope serves every activity of the same application.
     */
    private var rootScope: ScopeHolder? = null
    private var rootApplication: Application? = null

    /** The app's scope, in which view models find what they are built with. */
    @JvmStatic
    fun scopeOf(activity: ComponentActivity): ScopeHolder {
        val application = activity.application
        // Compared by reference; the first call, or a call from a different application, builds a
        // new scope and drops the old one.
        if (rootApplication !== application) {
            rootApplication = application
            rootScope = ScopeHolder(application)
        }
        return rootScope!!
    }

    /** The app's scope, as its activity has it. */
    @JvmStatic
    fun scopeOf(fragment: Fragment): ScopeHolder = scopeOf(fragment.requireActivity())

    /**
     * Collects the flow into action while the owner is at least in the given state: collection
     * starts each time the owner reaches it and is cancelled when it drops below.
     */
    @JvmStatic
    fun <T> collectOnLifecycle(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, action: (T) -> Any?) =
        launchOnLifecycle(owner, state) { flow.collect { action(it) } }

    /**
     * Runs block each time the owner reaches the given state and cancels it when the owner drops
     * below (repeatOnLifecycle).
     */
    @JvmStatic
    fun launchOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        // Shared by the observer's calls, so a drop below the state cancels the job that the last
        // rise began.
        var job: Job? = null
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.upTo(state)) {
                // For STARTED, ON_START launches block and ON_STOP cancels it; the next ON_START
                // launches it again.
                job = owner.lifecycleScope.launch(block = block)
            } else if (event == Lifecycle.Event.downFrom(state)) {
                job?.cancel()
                // Cleared so that a second drop below the state finds nothing to cancel.
                job = null
            }
        })
    }
}
