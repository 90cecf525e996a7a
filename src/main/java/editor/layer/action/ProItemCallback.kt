/*
 * Runs the picked graphic's action on the activity's lifecycle scope, so the action is cancelled
 * with the screen.
 */
package editor.layer.action

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import kotlinx.coroutines.launch

/**
 * What a picked graphic does, at once when it is free or after a purchase when it is pro: mode 0
 * puts it in as a layer (in place of the image of the layer being replaced, if any), 1 makes it
 * the background.
 */
class ProItemCallback(private val activity: LayerEditorActivity, private val shape: ImageGraphicShape, private val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // Only a layer being replaced that is still found and is an image layer counts;
            // otherwise the graphic is added as a new layer.
            val replaced = activity.replacingLayerId?.let { activity.findMenuItem(it) as? EditorMenuImageItem }
            when {
                // Mode 1 wins even when a layer is being replaced; any other mode acts as 0.
                mode == 1 -> activity.backgroundImageApplier(Uri.parse(shape.realPath))
                replaced != null -> activity.imageItemUpdater(shape, replaced)
                else -> activity.imageGraphicAdder(shape)
            }
        }
    }
}
