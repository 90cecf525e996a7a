/*
 * Receives each paging snapshot for an album and stores it in the view model's pagingData, which
 * GalleryHost observes; each emission replaces the previous one.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import gallerydata.GalleryPagingData
import kotlinx.coroutines.flow.FlowCollector

/** The gallery's flow collector (kind 3): keeps each paged images of a gallery category in the gallery's view model. */
@Suppress("UNUSED_PARAMETER")
class GalleryPagingCollector(private val viewModel: GalleryViewModel, kind: Int) : FlowCollector<GalleryPagingData> {
    override suspend fun emit(value: GalleryPagingData) {
        viewModel.pagingData.value = value
    }
}
