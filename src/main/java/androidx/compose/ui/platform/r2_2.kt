package androidx.compose.ui.platform

import gallerydata.GalleryPagingData
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The app's flow collector that the release build put in this package (kind 3): keeps each paged images of a gallery category in the gallery's view model. */
@Suppress("UNUSED_PARAMETER")
class r2_2(private val viewModel: GalleryViewModel, kind: Int) : FlowCollector<GalleryPagingData> {
    override suspend fun emit(value: GalleryPagingData) {
        viewModel.pagingData.value = value
    }
}
