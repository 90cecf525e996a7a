package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Stand-in for Compose's effects: an effect is remembered at its point of the composition, starts
// once the composition is done, starts again (after the old one ends) when its key changes, and
// ends when its group leaves the composition. Coroutines run on the main looper.

class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit) = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

interface DisposableEffectResult {
    fun dispose()
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

private class LaunchedEffectImpl(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        // A fresh top-level scope, where Compose launches the job in the composition's effect
        // context, so that it also ends when that composition is disposed.
        job = CoroutineScope(Dispatchers.Main).launch(block = block)
    }

    override fun onForgotten() {
        job?.cancel()
    }
}

private fun rememberEffect(key: Any?, effect: RememberObserver, composer: Composer) {
    val changed = composer.changed(key)
    if (composer.rememberedValue() === Composer.Empty || changed) {
        composer.updateRememberedValue(effect)
    }
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) =
    rememberEffect(key1, DisposableEffectImpl(effect), composer)

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
    rememberEffect(key1, LaunchedEffectImpl(block), composer)

// The scope of rememberCoroutineScope: the composition's coroutines, on the main looper.
fun createCompositionCoroutineScope(composer: Composer): CoroutineScope = MainScope()
