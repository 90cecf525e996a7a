/*
 * Two Epoxy controllers for the stock menu share a base that holds the item list and a tap
 * callback. Assigning items goes through AlbumsProperty. Each subclass's buildModels then makes
 * one model per item, keyed by the item's id. Each model's tap goes to clickListenerOf, which
 * passes the item to whatever callback is set when the tap happens.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.magiccut.data.editor.stock.StockCollectionItem
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryModel
import kotlin.properties.ReadWriteProperty

/** A list of the stock menu: a row per item, rebuilt when the items change; a tap hands the item to the callback. */
@Suppress("UNCHECKED_CAST")
abstract class StockController<T> : EpoxyController() {
    /**
     * Read at tap time, not when the models are built, so setting it after the items still takes
     * effect; while it is null, taps do nothing.
     */
    var callback: ((Any?) -> Any?)? = null
    var items: List<T> by AlbumsProperty(this, 2) as ReadWriteProperty<Any?, List<T>>

    fun clickListenerOf(item: T) = OnModelClickListener<EpoxyModel<*>, Any> { _, _, _, _ -> callback?.invoke(item) }
}

/** The stock collections: each one's cover and title. */
class StockCollectionController : StockController<StockCollectionItem>() {
    override fun buildModels() {
        for (collection in items) {
            val model = GraphicCategoryModel()
            model.id(collection.id)
            model.setFields.set(0)
            // A collection without a title shows an empty label.
            model.title = collection.title.orEmpty()
            model.thumbnailPath = collection.previewUrl
            model.clickListener = WrappedEpoxyModelClickListener(clickListenerOf(collection))
            add(model)
        }
    }
}

/** The stock photos: each one with its author. */
class StockPhotoController : StockController<StockPhotoItem>() {
    override fun buildModels() {
        for (photo in items) {
            val model = StockPhotoItemModel()
            model.id(photo.id)
            model.assignedAttributes.set(0)
            model.item = photo
            model.clickListener = WrappedEpoxyModelClickListener(clickListenerOf(photo))
            add(model)
        }
    }
}
