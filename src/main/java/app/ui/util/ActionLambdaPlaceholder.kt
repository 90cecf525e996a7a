package app.ui.util

import android.database.Cursor
import android.graphics.Color
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.magiccut.screen.picker.PickerViewModel
import kotlin.jvm.internal.Lambda
import paging.PageLoader as PagingSourceHolder
import u.a0_2 as KindLambda

// PLACEHOLDER for ActionLambda.kt, which stays staged out (most of its kinds are Compose's), holding
// only the image picker's kinds and the editor sub-menus' colours (20 outline, 21 shadow): delete
// this file when ActionLambda.kt comes into the build.
class ActionLambda(@JvmField val kind: Int, @JvmField val left: Any?, @JvmField val right: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Returns the same cursor after advancing it, or null once no row is left.
        19 -> if ((left as Cursor).moveToNext()) right as Cursor else null
        20 -> (left as EditorSubMenuOutlineView).let { it.applyOutline(it.outline.copy(color = Color.parseColor(right as String))) }
        21 -> (left as EditorSubMenuShadowView).let { it.applyShadow(it.shadow.copy(color = Color.parseColor(right as String))) }
        else -> PagingSourceHolder(KindLambda(12, (left as PickerViewModel).albumRepository, right as String))
    }
}
