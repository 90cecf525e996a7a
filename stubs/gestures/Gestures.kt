/*
 * The first lambda lets focus land only outside touch mode; the second pins the container while
 * focused and releases the pin on dispose.
 */
package gestures

import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusProperties
import input.InputModes
import kotlin.jvm.internal.Lambda
import snapshot.MutableValue

// focusableInNonTouchMode's focusProperties block: no focus by touch.
class InputModeLambda(private val inputModes: InputModes, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(properties: Any?): Any? {
        (properties as FocusProperties).canFocus = inputModes.inputMode != InputModes.TOUCH
        return Unit
    }
}

// focusable's effect on its pinnable container: a focused item stays pinned until it leaves.
class PinLambda(
    private val container: x_2?,
    private val isFocused: MutableValue,
    private val pinHandle: MutableValue,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        if (isFocused.value == true) pinHandle.value = container?.pin()
        return (scope as DisposableEffectScope).onDispose {
            (pinHandle.value as x_2.PinnedHandle?)?.release()
            pinHandle.value = null
        }
    }
}
