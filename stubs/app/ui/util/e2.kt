package app.ui.util

import kotlin.jvm.internal.Lambda
import state.SavedStateHolder

// SaveableStateHolderImpl's Saver save lambda under the name the release build gave it: the saved
// states, with those of the keys still composed saved now.
class e2 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, holder: Any?): Any? {
        val states = (holder as SavedStateHolder).savedStates
        val saved = HashMap<Any?, Any?>(states)
        holder.entries.forEach { (key, wrapper) -> (wrapper as n0.g_2).saveTo(saved, key!!) }
        return saved.ifEmpty { null }
    }

    companion object {
        @JvmField
        val k = e2()
    }
}
