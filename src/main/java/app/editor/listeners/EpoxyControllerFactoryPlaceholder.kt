package app.editor.listeners

import ixvelio.app.magiccut.customview.ColorEpoxyController

// Placeholder for EpoxyControllerFactory.java, which stays on the exclude list until the
// controllers of its other kinds exist. It holds kinds 0 and 1, the editor's colour palette.
// Delete this file when EpoxyControllerFactory.java comes into the build.
class EpoxyControllerFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = ColorEpoxyController().apply {
        colors = listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB")
    }

    companion object {
        @JvmField
        val colorController = EpoxyControllerFactory(0)

        @JvmField
        val secondaryColorController = EpoxyControllerFactory(1)
    }
}
