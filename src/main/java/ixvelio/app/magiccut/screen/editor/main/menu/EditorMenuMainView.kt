/*
 * Holds the layers panel's binding and runs its delayed scrolling in the view's coroutine scope.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ViewEditorMenuMainBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import common.ViewScopes.lifecycleScope as viewCoroutineScope
import zk.scrollMenuAfterDelay

/** The editor's main menu: the layers panel. */
class EditorMenuMainView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = ViewEditorMenuMainBinding.inflate(LayoutInflater.from(context), this)
    private var scrollJob: Job? = null

    /** Scrolls the panel to the layer at position once the panel has caught up; a newer call wins. */
    fun scrollToItem(position: Int) {
        // Cancelling the pending job first means rapid calls scroll only to the last position:
        // calls for 3 and then 7 leave only the scroll to 7.
        scrollJob?.cancel()
        scrollJob = viewCoroutineScope(this).launch { scrollMenuAfterDelay(this@EditorMenuMainView, position) }
    }
}
