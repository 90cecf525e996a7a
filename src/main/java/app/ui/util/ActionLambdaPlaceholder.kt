package app.ui.util

import android.graphics.Color
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView
import kotlin.jvm.internal.Lambda

// Placeholder for ActionLambda.kt, which stays on the exclude list until the library internals of
// its other kinds exist. It holds kinds 20 and 21, the outline and shadow colours picked in the
// editor's sub-menus. Delete this file when ActionLambda.kt comes into the build.
class ActionLambda(@JvmField val kind: Int, @JvmField val left: Any?, @JvmField val right: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 20) {
            val view = left as EditorSubMenuOutlineView
            view.applyOutline(view.outline.copy(color = Color.parseColor(right as String)))
        } else {
            val view = left as EditorSubMenuShadowView
            view.applyShadow(view.shadow.copy(color = Color.parseColor(right as String)))
        }
        return Unit
    }
}
