/*
 * Turns a layer's transform back into a template position, keeping only its center and rotation;
 * width and scale, and so any flips, are not kept.
 */
package editor.layer.action

import ixvelio.app.magiccut.data.template.Center
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo

object PositionMapper {
    /** A template position of the layer: its center (fractions of the template) and rotation. */
    fun toPosition(info: LayerTransformInfo): Position = Position(center = Center(info.centerX, info.centerY), rotation = info.rotation)
}
