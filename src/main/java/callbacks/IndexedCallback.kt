/*
 * Lets the gallery grid ask how many spans an item takes, answered by
 * ImagePickerController.getFullRowSpanSize from the grid's own three values.
 */
package callbacks

import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery.ImagePickerController

/** A span size lambda of the release build's group (kind 29): a whole row of the gallery's grid. */
@Suppress("UNUSED_PARAMETER")
class IndexedCallback(kind: Int) : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) =
        ImagePickerController.getFullRowSpanSize(totalSpanCount, position, itemCount)
}
