/*
 * Invoking it simply calls the activity's saveImage; whatever gate came before it has already
 * passed by then.
 */
package editor.layer.action

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

/** The editor's save, run once it may go ahead: 3 a free save past the ad gate, 4 a pro save after a purchase. */
class LayerSaveAction(private val activity: LayerEditorActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.saveImage()
}
