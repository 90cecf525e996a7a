package editor.layer.action

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

// Placeholders so that EditorResultListener compiles while the parts of its other branches are
// missing; they do nothing. Delete each when its part comes in: rewardedSaveGate
// (RewardedSaveGate.kt) and LayerSaveAction with the save (issue 13).
internal suspend fun LayerEditorActivity.rewardedSaveGate(onSuccess: () -> Unit) {}

class LayerSaveAction(activity: LayerEditorActivity, mode: Int) : () -> Unit {
    override fun invoke() {}
}
