package ixvelio.app.magiccut.screen.editor.main.menu

import android.net.Uri
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import zk.EditorMenuItem

/**
 * An image layer. A graphic (isShape) is drawn in its color when it has one; a sample is a
 * template's placeholder image that shows the tap-to-replace hint.
 */
data class EditorMenuImageItem(
    override val layerId: Int,
    val uri: Uri?,
    override val title: String = "",
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    val color: String? = null,
    override val isSample: Boolean = false,
    val isBackgroundRemoved: Boolean = false,
    val isShape: Boolean = false
) : EditorMenuItem
