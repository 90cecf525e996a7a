/*
 * A read-only contract every editor layer type meets, so the layers panel can list and handle
 * layers alike; implementers supply every property except isSample, which defaults to false.
 */
package zk

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/** One layer of the editor (image, text or background), as the layers panel lists it. */
interface EditorMenuItem {
    val layerId: Int
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
    val title: String

    /** A template's placeholder image, there to be replaced; only image layers are ever one. */
    val isSample: Boolean
        get() = false
}
