/*
 * Loads the remove-bg editor's image and its mask into a state flow. A state with only the paths
 * goes out first, and one with both bitmaps follows once decoding finishes.
 */
package imagestate

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import base.BaseMenuViewModel
import ixvelio.app.magiccut.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ImageRepository
import state.UiEvent

/**
 * The images the remove-bg editor loads: their files (reset loads these again), and their bitmaps
 * once decoded. reset also clears the editor's history.
 */
data class ImageState(
    @JvmField val editingPath: String? = null,
    @JvmField val maskPath: String? = null,
    val cropRect: Rect? = null,
    val reset: Boolean = false,
    val editingBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
)

/** Decodes the editor's image and mask from their files; a file that cannot be read is an error state. */
class ImageStateViewModel(private val images: ImageRepository) : BaseMenuViewModel() {
    @JvmField
    val state = MutableStateFlow(ImageState())

    fun loadImages(editingPath: String, maskPath: String, cropRect: Rect?, reset: Boolean) {
        // Set at once, so the screen sees the new paths, crop and reset flag before decoding.
        val loading = ImageState(editingPath, maskPath, cropRect, reset)
        state.value = loading
        viewModelScope.launch {
            // The two files are decoded one after the other, off the main thread.
            val editing = withContext(Dispatchers.IO) { images.loadBitmap(editingPath) }
            val mask = withContext(Dispatchers.IO) { images.loadBitmap(maskPath) }
            // If either file fails, neither bitmap is published; the state keeps the paths and an
            // error event is raised.
            if (editing == null || mask == null) {
                setErrorState(UiEvent(R.string.removebg_error_load))
            } else {
                state.value = loading.copy(editingBitmap = editing, maskBitmap = mask)
            }
        }
    }
}
