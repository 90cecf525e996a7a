/*
 * Holds the gallery's albums, the chosen album and its current paging snapshot as state flows that
 * GalleryHost observes. loadCategories queries the albums once and chooses the last one. select
 * records the choice and restarts collectGalleryState for that album.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.lifecycle.viewModelScope
import app.imagepicker.ImageQuery
import base.BaseMenuViewModel
import gallerydata.GalleryPagingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import media.GalleryCategory

/**
 * The gallery's view model: the device's albums as its categories (all photos, the last, chosen
 * at first) and the chosen one's images, page by page.
 */
class GalleryViewModel(private val imageQuery: ImageQuery) : BaseMenuViewModel() {
    val categories = MutableStateFlow<List<GalleryCategory>>(emptyList())
    val selected = MutableStateFlow<GalleryCategory?>(null)
    val pagingData = MutableStateFlow<GalleryPagingData?>(null)
    private var categoryJob: Job? = null

    fun mediaRepository() = imageQuery

    fun loadCategories() {
        viewModelScope.launch {
            categories.value = imageQuery.getSections()
            select(categories.value.last())
        }
    }

    fun select(category: GalleryCategory) {
        selected.value = category
        // The earlier album's collection is cancelled first, so its pages cannot replace the new
        // album's.
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch { collectGalleryState(this@GalleryViewModel, category) }
    }
}
