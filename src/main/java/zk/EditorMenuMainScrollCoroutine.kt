/*
 * Suspends for 100 ms, then scrolls the main menu list to the given position.
 */
package zk

import kotlinx.coroutines.delay
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView

suspend fun scrollMenuAfterDelay(menuView: EditorMenuMainView, position: Int) {
    // The cast below throws if the binding's recycler view is of another type.
    delay(100L)
    (menuView.binding.menuRecyclerView as EditorMainMenuEpoxyRecyclerView)
        .scrollToMenuItem(position)
}
