package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import input.InputModes
import pointer.IconProvider

// Compose UI's composition locals and NoInspectorInfo under the names the release build gave them:
// c1_2.j LocalInputModeManager (touch here, as the host's view provides), c1_2.r
// LocalPointerIconService (none here), e0_2.n NoInspectorInfo.
object c1_2 {
    @JvmField
    val j = ProvidableCompositionLocal { InputModes(InputModes.TOUCH) }

    @JvmField
    val r = ProvidableCompositionLocal<IconProvider?> { null }
}

object e0_2 {
    @JvmField
    val n: (Any?) -> Unit = {}
}
