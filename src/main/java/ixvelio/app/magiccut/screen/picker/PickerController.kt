/*
 * Turns each loaded page of MediaImage into ImageModel tiles for an Epoxy grid fed with
 * PagingData, passing the tapped image to onImageClick.
 */
package ixvelio.app.magiccut.screen.picker

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import items.ImageModel
import model.MediaImage

/** The picker's image grid: a tile per image of the chosen album, as its pages load; a tap picks the image. */
class PickerController(private val onImageClick: (MediaImage) -> Unit) : PagingDataEpoxyController<MediaImage>() {
    override fun buildItemModel(currentPosition: Int, item: MediaImage?): EpoxyModel<*> = ImageModel().apply {
        // Keyed by the image's uri, so Epoxy's diff matches a tile to the same image across page
        // loads.
        id(item!!.uri.toString())
        imageUri = item.uri
        clickListener = View.OnClickListener { onImageClick(item) }
    }
}
