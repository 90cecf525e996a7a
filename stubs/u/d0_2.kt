package u

import kotlin.jvm.internal.Lambda
import state.SavedStateHolder

// SaveableStateHolderImpl's Saver restore lambda under the name the release build gave it: a
// holder over the saved states.
class d0_2 : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: Any?) = SavedStateHolder(saved as MutableMap<Any?, Any?>)

    companion object {
        @JvmField
        val n = d0_2()
    }
}
