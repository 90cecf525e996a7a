package lambdas

import androidx.compose.ui.focus.FocusTargetModifierNode

// Compose UI's FocusRequester.requestFocus lambda under the name the release build gave it.
object StaticLambdas {
    @JvmField
    val requestFocusCallback: (FocusTargetModifierNode) -> Boolean = { it.requestFocus() }
}
