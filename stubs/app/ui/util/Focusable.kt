package app.ui.util

import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import focus.FocusRequestHandle
import interaction.FocusGained
import interaction.FocusLost
import interaction.InteractionEmitter
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pointer.PointerEvents
import scrolling.ViewRequester
import snapshot.MutableValue

// Compose foundation's focusable and hoverable lambdas, moved by the release build beside their
// factory ComposedModifier, whose requestFocus and cancelFocusRequest start and end interactions.

// On leaving, a pending interaction ends.
class InteractionDisposer(private val state: MutableValue, private val source: InteractionEmitter, private val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?) = (scope as DisposableEffectScope).onDispose {
        (state.value as FocusGained?)?.let { source.tryEmit(FocusLost(it)) }
        state.value = null
    }
}

// Disabled, a pending focus ends.
class FocusEnabledEffect(
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val state: MutableValue,
    private val source: InteractionEmitter,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(effectScope: Any?): Any? {
        if (!enabled) scope.launch { ComposedModifier.cancelFocusRequest(source, state) }
        return (effectScope as DisposableEffectScope).onDispose {}
    }
}

// FocusedBoundsModifier
class FocusedModifier : Modifier

// focusable's semantics: whether it is focused, and the action that requests focus
class FocusStateLambda(private val kind: Int, private val isFocused: MutableValue, private val requester: FocusRequestHandle) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).focused = ComposedModifier.isEnabled(isFocused)
        receiver.requestFocus = ActionLambda(1, isFocused, requester)
        return Unit
    }
}

// focusable's onFocusChanged: pins a focused lazy item and starts or ends the focus interaction.
class FocusChangeHandler(
    private val container: x_2?,
    private val scope: CoroutineScope,
    private val isFocused: MutableValue,
    private val pinHandle: MutableValue,
    private val interaction: MutableValue,
    private val source: InteractionEmitter,
    private val requester: ViewRequester
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? {
        val focused = (state as FocusState).isFocused
        if (isFocused.value != focused) {
            isFocused.value = focused
            if (focused) {
                pinHandle.value = container?.pin()
                // Unlike Compose's focusable, which also launches bringIntoView on its requester
                // when focus arrives, this stub never uses requester, so a focused item is not
                // scrolled into view.
                scope.launch { ComposedModifier.requestFocus(source, interaction) }
            } else {
                (pinHandle.value as x_2.PinnedHandle?)?.release()
                pinHandle.value = null
                scope.launch { ComposedModifier.cancelFocusRequest(source, interaction) }
            }
        }
        return Unit
    }
}

// Disabled, a pending hover ends.
class HoverEffect(
    private val enabled: Boolean,
    private val state: MutableValue,
    private val source: InteractionEmitter,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) ComposedModifier.cancelFocusRequest(source, state)
    }
}

// hoverable's pointer input
class HoverPointerHandler(
    private val scope: CoroutineScope,
    private val source: InteractionEmitter,
    private val state: MutableValue,
    continuation: Continuation<*>?
) : suspend (PointerEvents) -> Unit {
    override suspend fun invoke(events: PointerEvents) {
        while (true) {
            when (events.awaitPointerEvent()) {
                PointerEvents.ENTER -> scope.launch { ComposedModifier.requestFocus(source, state) }
                PointerEvents.EXIT -> scope.launch { ComposedModifier.cancelFocusRequest(source, state) }
            }
        }
    }
}
