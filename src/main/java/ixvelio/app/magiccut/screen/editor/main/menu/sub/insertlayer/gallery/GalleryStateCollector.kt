package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.compose.ui.platform.r2_2
import media.GalleryCategory

/**
 * Suspends for as long as the category flow keeps emitting.
 */
suspend fun collectGalleryState(viewModel: GalleryViewModel, category: GalleryCategory) {
    viewModel.mediaRepository().observeCategory(category.id).collect(r2_2(viewModel, 3))
}
