/*
 * Turns the album list into chips for the gallery's category strip. GalleryHost assigns both
 * properties from the view model's flows, and ModelRebuildObserver handles each assignment. A tap
 * calls host.selectCategory, the view model updates selected, and that value flows back into
 * selected here to move the highlight.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import kotlin.properties.ReadWriteProperty
import media.GalleryCategory

/** The gallery's category strip: a chip per album, the chosen one selected; a tap chooses it. */
@Suppress("UNCHECKED_CAST")
class GalleryCategoryController(private val host: GalleryHost) : EpoxyController() {
    var categories: List<GalleryCategory> by ModelRebuildObserver(emptyList<GalleryCategory>(), this, 0) as ReadWriteProperty<Any?, List<GalleryCategory>>
    var selected: GalleryCategory? by ModelRebuildObserver(null, this, 1) as ReadWriteProperty<Any?, GalleryCategory?>

    override fun buildModels() {
        for (category in categories) {
            val model = GalleryCategoryItemViewModel()
            model.id(category.id)
            model.requiredFlags.set(0)
            model.title = category.name
            // Albums are compared by id, so a new instance of the same album stays highlighted; a
            // null selection highlights none.
            model.itemSelected = category.id == selected?.id
            model.clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<GalleryCategoryItemViewModel, Any> { _, _, _, _ -> host.selectCategory(category) })
            add(model)
        }
    }
}
