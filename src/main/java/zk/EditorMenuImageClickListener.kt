/*
 * Routes one argument from a menu item view to that view's callbacks, choosing the behavior by an
 * integer kind fixed at construction. The listener reads the item held by the shared
 * EditorMenuImageView, and for kinds 2 and 6 it replaces that item, so the callback sees the
 * updated one. Both callbacks are nullable and are skipped when unset.
 */
package zk

import android.view.View
import kotlin.jvm.internal.Lambda
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView

// Kind 0 forwards a picked color; every other kind forwards a click on the menu item.
class EditorMenuImageClickListener(
    val menuImageView: EditorMenuImageView,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any, Unit> {

    /**
     * The argument's type must match the kind: a String for kind 0 and a View for every other
     * kind, or the cast throws ClassCastException.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val color = arg as String
                menuImageView.colorCallback?.invoke(menuImageView.item, color)
            }
            1 -> {
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            2 -> {
                val view = arg as View
                val item = menuImageView.item
                // The lock flag is flipped on a copy that replaces the view's item before the
                // callback runs, so a locked item is forwarded unlocked.
                menuImageView.item = item.copy(isLocked = !item.isLocked)
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            3 -> {
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            4 -> {
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            5 -> {
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            6 -> {
                val view = arg as View
                val item = menuImageView.item
                menuImageView.item = item.copy(isLocked = !item.isLocked)
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            7 -> {
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            8 -> {
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            9 -> {
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            10 -> {
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
            else -> {
                // Any kind not listed above, including negative values, is treated as a plain
                // click.
                val view = arg as View
                menuImageView.callback?.invoke(view, menuImageView.item)
            }
        }
    }

}
