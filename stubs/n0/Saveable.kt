package n0

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidableCompositionLocal
import f0.i_2
import f0.k1_2
import kotlin.jvm.internal.Lambda
import state.SavedStateHolder

// Compose's saveable state (runtime-saveable) under the names the release build gave it: e_2
// SaveableStateHolder, k_2 SaveableStateRegistry, n_2 LocalSaveableStateRegistry (b = provides),
// o_2 a Saver, p_2 SaverKt, g_2 and h_2 SaveableStateHolderImpl's RegistryHolder and its effect.
interface e_2 {
    fun d(key: Any, content: Function2<*, *, *>, composer: i_2, changed: Int)

    fun f(key: Any)
}

// Values restored from the last save, and the providers of the values to save next. a = canBeSaved.
class k_2(restored: Map<*, *>?, private val canBeSaved: (Any?) -> Boolean) {
    private val restored = HashMap(restored.orEmpty())
    private val providers = LinkedHashMap<String, () -> Any?>()

    fun a(value: Any?) = canBeSaved(value)

    fun consumeRestored(key: String): Any? = restored.remove(key)

    fun registerProvider(key: String, provider: () -> Any?) {
        // A later provider for a key replaces the earlier one; Compose keeps a list per key and
        // rejects blank keys.
        providers[key] = provider
    }

    /**
     * Compose skips null values and throws on one it can't save; this quietly drops such values.
     */
    fun performSave(): Map<String, Any?> = providers.mapValues { it.value() }.filterValues(::a)
}

class n_2 : ProvidableCompositionLocal<k_2?>({ null }) {
    fun b(value: Any?) = k1_2(this, value)

    companion object {
        @JvmField
        val a = n_2()
    }
}

class o_2(val save: (Any?, Any?) -> Any?, val restore: (Any?) -> Any?)

object p_2 {
    @JvmField
    var a = 0
}

// The registry of one key's content; b tells whether it is saved when the content leaves.
class g_2(holder: SavedStateHolder, key: Any) {
    @JvmField
    var b = true

    @JvmField
    val c = k_2(holder.savedStates[key] as Map<*, *>?) { holder.saveRegistry?.a(it) ?: true }

    fun saveTo(map: MutableMap<Any?, Any?>, key: Any) {
        val saved = c.performSave()
        // With b false, Compose leaves the map untouched; this removes the key.
        if (b && saved.isNotEmpty()) map[key] = saved else map.remove(key)
    }
}

// While the key's content is composed its registry is live; when it leaves, the registry is saved.
class h_2(private val holder: SavedStateHolder, private val key: Any, private val wrapper: g_2) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        require(key !in holder.entries) { "Key $key was used multiple times" }
        holder.savedStates.remove(key)
        (holder.entries as MutableMap<Any?, Any?>)[key] = wrapper
        return (scope as DisposableEffectScope).onDispose {
            wrapper.saveTo(holder.savedStates as MutableMap<Any?, Any?>, key)
            holder.entries.remove(key)
        }
    }
}
