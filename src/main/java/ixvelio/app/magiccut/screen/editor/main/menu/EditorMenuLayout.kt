/*
 * Keeps one child of the menu area visible at a time; openMenu flips visibility so the menu passed
 * in is the only child shown.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible

/** The editor's menu area: one menu shown at a time, the default menu (its first child) unless another is open. */
class EditorMenuLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Always the first child, so the default menu must be added before any other menu.
     */
    val defaultMenu: View
        get() = getChildAt(0)

    companion object {
        /** Shows menu (added here if it is not yet) in place of the one shown, then runs onOpened. */
        fun openMenu(layout: EditorMenuLayout, menu: View, onOpened: () -> Unit) {
            if (menu.parent == null) layout.addView(menu)
            // The identity comparison leaves exactly the passed view visible.
            for (i in 0 until layout.childCount) layout.getChildAt(i).let { it.isVisible = it === menu }
            onOpened()
        }
    }
}
