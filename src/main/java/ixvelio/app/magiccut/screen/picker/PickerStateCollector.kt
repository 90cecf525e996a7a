/*
 * A suspend lambda that pushes one PickerState into ImagePickerActivity's album controller and
 * title view, then feeds the image grid from the state's paging flow.
 */
package ixvelio.app.magiccut.screen.picker

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows a picker state: the albums in the album list, the chosen album's name as the title, and
 * its images in the grid (an empty grid while no album is chosen). Runs until the next state.
 */
@Suppress("UNUSED_PARAMETER")
class PickerStateCollector(private val activity: ImagePickerActivity, continuation: Continuation<*>?) : suspend (PickerState) -> Unit {
    override suspend fun invoke(state: PickerState) {
        activity.albumPickerController.setAlbums(state.albums)
        activity.binding.tvAlbum.text = state.album?.name ?: activity.getString(ixvelio.app.magiccut.R.string.image_picker_albums)
        // collectLatest returns Unit, so the elvis fallback runs only when images is null;
        // otherwise the call suspends while the paging flow emits, handing each PagingData to the
        // grid.
        state.images?.collectLatest { activity.imagePickerController.submitData(it) } ?: activity.submitPickerData()
    }
}
