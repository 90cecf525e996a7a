/*
 * Edits move through show and applyMask. show saves a cutout file and replaces uiState. applyMask
 * first records the editor on the history and then calls show with the new mask. History entries
 * keep file paths and copied stroke stacks, never bitmaps, so they depend on each save writing a
 * new file.
 */
package removebg.editor.state

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import base.BaseMenuViewModel
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import java.io.File
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import repository.ImageRepository
import repository.cutoutOf

/** What a brush stroke does to the mask: erase clears it (background), restore fills it (subject). */
enum class BrushMode { ERASE, RESTORE }

/** A shape a brush stroke is made of. */
abstract class Shape

/** The editor's history: snapshots to go back to (undo) and forward to again (redo). */
class EditorHistory {
    @JvmField
    val undoStack = Stack<EditorParams>()

    @JvmField
    val redoStack = Stack<EditorParams>()
}

/** Run with the brushed mask (null when no stroke was pending) after the brush editor applies its brush. */
class StateCallback(private val fragment: RemoveBackgroundMainEditorFragment, private val action: Int) : (Bitmap?) -> Unit {
    override fun invoke(mask: Bitmap?) = fragment.onBrushApplied(mask, action)
}

/**
 * The remove-bg editor's model: the state it shows, with the cutout made of its image and mask;
 * the strokes not yet applied to the mask (the brush image's stacks); and the history.
 */
class EditorViewModel(private val images: ImageRepository) : BaseMenuViewModel() {
    @JvmField
    val uiState = MutableStateFlow(MainEditorUiModel(null, null, null, null, null, BrushMode.ERASE, null, false, null))

    @JvmField
    val history = EditorHistory()

    @JvmField
    val strokes = Stack<BrushAction>()

    @JvmField
    val redoStrokes = Stack<BrushAction>()

    /** The editor as a history entry; withStrokes keeps copies of the pending strokes in it. */
    fun captureParams(withStrokes: Boolean): EditorParams {
        val state = uiState.value
        // New stacks, so later pushes and pops on strokes do not change an entry; the BrushAction
        // objects themselves are shared, and withStrokes false gives empty stacks.
        fun copy(stack: Stack<BrushAction>) = Stack<BrushAction>().apply { if (withStrokes) addAll(stack) }
        return EditorParams(copy(strokes), copy(redoStrokes), state.editingBitmapPath, state.maskBitmapPath, state.cropRect)
    }

    /** Shows this image and mask and makes their cutout (a new file): the cutout's data. */
    suspend fun show(editing: Bitmap, mask: Bitmap, editingPath: String?, maskPath: String?, cropRect: Rect?): RemovingImageData {
        // cutoutOf and the save both run on the IO dispatcher; the mask must be at least as large
        // as the image, or getPixels throws.
        val cutout = Uri.fromFile(File(withContext(Dispatchers.IO) { images.saveBitmap(cutoutOf(editing, mask), "cutout") }))
        val state = uiState.value
        // A null cropRect keeps the current one, and the brush mode carries over.
        uiState.value = MainEditorUiModel(editing, mask, cropRect ?: state.cropRect, editingPath, maskPath, state.brushMode, null, false, cutout)
        return RemovingImageData(cutout, editing.width, editing.height)
    }

    /** The brushed mask becomes the mask; the editor before it, strokes and all, goes on the history. */
    suspend fun applyMask(mask: Bitmap): RemovingImageData {
        // Capture comes first because the entry must hold the pending strokes, which the following
        // lines discard; a new mask also ends any redo branch.
        history.undoStack.push(captureParams(true))
        history.redoStack.clear()
        strokes.clear()
        redoStrokes.clear()
        val state = uiState.value
        val maskPath = withContext(Dispatchers.IO) { images.saveBitmap(mask, "mask_bitmap") }
        // editingBitmap must already be set, or the !! throws NullPointerException.
        return show(state.editingBitmap!!, mask, state.editingBitmapPath, maskPath, state.cropRect)
    }
}
