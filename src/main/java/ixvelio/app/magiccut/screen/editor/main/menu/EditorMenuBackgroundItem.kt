package ixvelio.app.magiccut.screen.editor.main.menu

import android.net.Uri
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import zk.EditorMenuItem

/** The background under every layer: an image (uri) or else a solid color. */
data class EditorMenuBackgroundItem(
    override val title: String,
    override val layerId: Int,
    val uri: Uri? = null,
    val color: String? = null,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None
) : EditorMenuItem
