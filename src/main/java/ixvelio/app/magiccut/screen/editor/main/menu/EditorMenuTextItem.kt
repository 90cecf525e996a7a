/*
 * Holds one text layer as a menu entry: its id, text content, transform, lock and visibility
 * flags, shadow and outline, with the title defaulting to the text.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import androidx.annotation.Keep
import zk.EditorMenuItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/**
 * Being a data class, its equality and toString cover every constructor property.
 */
@Keep
data class EditorMenuTextItem(
    override val layerId: Int, 
    val textItem: TextItem, 
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None, 
    override val title: String = textItem.text
) : EditorMenuItem
