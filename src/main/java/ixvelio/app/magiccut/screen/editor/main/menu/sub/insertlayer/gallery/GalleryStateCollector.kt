/*
 * Collects the media repository's stream for one gallery category, sending each emission to a
 * GalleryPagingCollector built with the view model and 3.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import media.GalleryCategory

suspend fun collectGalleryState(viewModel: GalleryViewModel, category: GalleryCategory) {
    viewModel.mediaRepository().observeCategory(category.id).collect(GalleryPagingCollector(viewModel, 3))
}
