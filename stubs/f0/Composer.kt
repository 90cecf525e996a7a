package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidedValue

// The Compose runtime's types under the names the release build gave them: i_2 Composer, x_2
// ComposerImpl (X startRestartGroup, W startReplaceableGroup, Y startReusableGroup, B
// rememberedValue, i0 updateRememberedValue, r end, t endRestartGroup; startGroup and endGroup as
// runtime.CompositionComposer names them), k1_2 ProvidedValue, m1_2 RecomposeScopeImpl.
interface i_2 : Composer

abstract class x_2 : i_2 {
    // reusing, reusingGroup and the reader's parent: no group is reused here
    @JvmField
    var x = false

    @JvmField
    var y = -1

    @JvmField
    val D = Reader()

    class Reader {
        @JvmField
        var i = -2
    }

    /**
     * Compose's startRestartGroup also creates or reuses a recompose scope; this only opens a
     * replaceable group.
     */
    fun X(key: Int) = startReplaceableGroup(key)

    fun W(key: Int) = startReplaceableGroup(key)

    fun Y(key: Any?) = startReplaceableGroup(key)

    fun startGroup(key: Int) = startReplaceableGroup(key)

    fun B() = rememberedValue()

    fun i0(value: Any?) = updateRememberedValue(value)

    fun r(isNode: Boolean) = endReplaceableGroup()

    fun endGroup(isNode: Boolean) = endReplaceableGroup()

    // The whole content composes again on a change, so no group hands back a scope to restart.
    fun t(): m1_2? {
        endReplaceableGroup()
        return null
    }
}

class k1_2(local: CompositionLocal<*>, value: Any?) : ProvidedValue(local, value)

class m1_2 {
    @JvmField
    var d: Function2<*, *, *>? = null

    @JvmField
    var composition: androidx.compose.runtime.ComposerImpl? = null
}
