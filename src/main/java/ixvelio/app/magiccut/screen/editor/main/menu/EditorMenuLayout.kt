package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible

/** The editor's menu area: one menu at a time, the first (the default menu) until another is opened. */
class EditorMenuLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val defaultMenu: View
        get() = getChildAt(0)

    companion object {
        /** Shows menu in place of the others, then runs onOpened. */
        fun openMenu(layout: EditorMenuLayout, menu: View, onOpened: () -> Unit) {
            for (i in 0 until layout.childCount) layout.getChildAt(i).run { isVisible = this == menu }
            onOpened()
        }
    }
}
