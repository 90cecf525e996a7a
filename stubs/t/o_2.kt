package t

import f0.i_2
import kotlin.jvm.internal.Lambda
import state.SavedStateHolder

// SaveableStateProvider's restart lambda under the name the release build gave it: composes the
// same key and content again.
class o_2(
    private val holder: SavedStateHolder,
    private val key: Any,
    private val content: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        holder.d(key, content, composer as i_2, changed or 1)
        return Unit
    }
}
