package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import focus.FocusRequestHandle

// Stand-in for Compose UI's focus modifiers as plain elements of a Modifier chain: onFocusChanged,
// focusRequester, focusProperties and focusTarget (a_2 holds them under the release build's
// names: u, k, i). No layout owns focus here: what does (or a test) hands a FocusState to the
// onFocusChanged callbacks.
interface FocusState {
    val isFocused: Boolean
}

enum class FocusStateImpl(override val isFocused: Boolean) : FocusState {
    Active(true),
    /**
     * Compose also has ActiveParent and Captured states.
     */
    Inactive(false),
}

class FocusProperties {
    var canFocus = true
}

class FocusChangedModifier(val onFocusChanged: (Any?) -> Any?) : Modifier

class FocusRequesterModifier(val focusRequester: FocusRequestHandle) : Modifier

class FocusPropertiesModifier(val scope: (Any?) -> Any?) : Modifier

class FocusTargetModifierNode {
    var focusState: FocusState = FocusStateImpl.Inactive
    val properties = FocusProperties()

    fun requestFocus(): Boolean {
        // Only this node turns Active; no other target loses focus and no onFocusChanged callback
        // runs, unlike Compose.
        if (properties.canFocus) focusState = FocusStateImpl.Active
        return properties.canFocus
    }

    // fetchFocusProperties, under the name the release build gave it
    fun currentFocusState(): Any? = properties

    // Modifier.focusTarget(); c is its one instance.
    object FocusTargetModifierElement : Modifier {
        val c = this
    }
}

object a_2 {
    @JvmStatic
    fun u(modifier: Modifier, onFocusChanged: (Any?) -> Any?) = modifier then FocusChangedModifier(onFocusChanged)

    @JvmStatic
    fun k(modifier: Modifier, focusRequester: FocusRequestHandle) = modifier then FocusRequesterModifier(focusRequester)

    @JvmStatic
    fun i(modifier: Modifier, scope: (Any?) -> Any?) = modifier then FocusPropertiesModifier(scope)
}
