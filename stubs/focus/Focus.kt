package focus

import androidx.compose.ui.focus.FocusTargetModifierNode

// Compose UI's FocusRequester under the name the release build gave it: request(onFound) runs
// onFound on the focus targets its modifier is attached to (a layout attaches them; none here)
// and tells whether one took focus. FocusNodeState is FocusTargetModifierNode.
class FocusRequestHandle {
    val targets = ArrayList<FocusTargetModifierNode>()

    fun request(onFound: (FocusTargetModifierNode) -> Boolean) = targets.any(onFound)
}

typealias FocusNodeState = FocusTargetModifierNode
