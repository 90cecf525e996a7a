/*
 * Holds the picker's state in one StateFlow: loadAlbums fills the album list in the background,
 * and selectAlbum swaps in the chosen album with a fresh paging flow of its images. Each update
 * copies the previous state, so the albums outlast an album choice and the choice outlasts a
 * reload of the albums.
 */
package ixvelio.app.magiccut.screen.picker

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.imagepicker.ImageQuery
import app.imagepicker.MediaLoader
import app.ui.util.ActionLambda
import base.BaseMenuViewModel
import gallery.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.MediaImage

/** What the picker shows: the albums, the chosen album (none at first) and its images, page by page. */
data class PickerState(
    val albums: List<Album> = emptyList(),
    val album: Album? = null,
    val images: Flow<PagingData<MediaImage>>? = null,
)

/**
 * The image picker's view model (ActivityViewModelProvider type 8): the device's albums, the chosen
 * album's images, and the loader that makes a picked image ready to hand on.
 */
class PickerViewModel(val albumRepository: ImageQuery, val mediaLoader: MediaLoader) : BaseMenuViewModel() {
    private val _state = MutableStateFlow(PickerState())
    val state: StateFlow<PickerState> = _state

    fun loadAlbums() {
        viewModelScope.launch {
            val albums = albumRepository.getSections()
            _state.update { it.copy(albums = albums) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun selectAlbum(album: Album) {
        // The factory the Pager calls for every new PagingSource, one per refresh or invalidation.
        val pages = ActionLambda(26, this, album.id) as () -> PagingSource<Int, MediaImage>
        // The first load and every later page hold PAGE_SIZE images; cachedIn keeps loaded pages
        // in viewModelScope, so a new collector of this flow reuses them instead of loading again.
        val images = Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE), null, pages).flow.cachedIn(viewModelScope)
        _state.update { it.copy(album = album, images = images) }
    }

    companion object {
        const val PAGE_SIZE = 60
    }
}
