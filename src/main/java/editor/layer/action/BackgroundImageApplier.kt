/*
 * Sets a picked image as the editor background: the resolved file replaces the background item's
 * uri, its color is cleared and its transform reset, while the loading indicator covers the work.
 */
package editor.layer.action

import android.net.Uri
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

suspend fun LayerEditorActivity.backgroundImageApplier(uri: Uri) {
    showLoading()
    // When resolveFile returns null, only the loading indicator is hidden and the background is
    // left as it was.
    viewModel().resolveFile(
        uri
    )?.run {
        val backgroundItem = editorData().backgroundItem.copy(
            color = null,
            uri = this,
            transformInfo = LayerTransformInfo()
        )
        hideLoading()
        replaceBackground(
            this@backgroundImageApplier.backgroundMenuItem(),
            backgroundItem,
            true,
            true
        )
    } ?: hideLoading()
}
