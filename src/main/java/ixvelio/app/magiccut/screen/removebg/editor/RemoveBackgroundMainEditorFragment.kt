/*
 * Shows the images of the ImageStateViewModel it shares with the activity, and keeps the brush
 * strokes in EditorViewModel's stacks, which the brush view uses directly. Each loaded image pair
 * goes through editorViewModel.show, and the cutout it returns becomes the activity's result at
 * once. Applying the brush either ends the activity or records the editor in history and reopens
 * the crop.
 */
package ixvelio.app.magiccut.screen.removebg.editor

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.j1_2
import androidx.lifecycle.lifecycleScope
import base.FragmentViewModelProvider
import databinding.MainEditorBinding
import editor.EditorEventAdapter
import imagestate.ImageState
import imagestate.ImageStateViewModel
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import removebg.editor.state.BrushAction
import removebg.editor.state.ButtonClickListener
import removebg.editor.state.EditorParams
import removebg.editor.state.EditorViewModel
import removebg.editor.state.TitleLoadCoroutine
import state.ErrorState
import state.UiEvent
import java.util.Stack

/**
 * The remove-bg editor: the cropped image's cutout to brush on (strokes erase the mask), with
 * close, undo, redo, reset, crop and done. Its cutout is the activity's result while it shows.
 */
class RemoveBackgroundMainEditorFragment : Fragment() {
    @JvmField
    var binding: MainEditorBinding? = null
    private val host get() = P() as RemovingBackgroundActivity
    val editorViewModel by lazy(LazyThreadSafetyMode.NONE) { FragmentViewModelProvider(this, j1_2(13, this), 10).invoke() as EditorViewModel }
    val imageStateViewModel: ImageStateViewModel get() = host.imageStateViewModel

    fun getViewModel() = editorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainEditorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // Each button's listener gets its position in this list as its action, from close at 0 to
        // redo at 5.
        listOf(binding.btnClose, binding.actionButton, binding.btnReset, binding.btnCrop, binding.btnUndo, binding.btnRedo)
            .forEachIndexed { action, button -> button.setOnClickListener(ButtonClickListener(this, action)) }
        binding.btnRetry.setOnClickListener {
            // Retry reloads the paths and window of the last state, so both paths must be set by
            // then.
            imageStateViewModel.state.value.run { imageStateViewModel.loadImages(editingPath!!, maskPath!!, cropRect, reset) }
        }
        // The view's stacks are replaced by the view model's, so the strokes live in the view
        // model rather than in this view.
        binding.brushEditor.views.brushImage.undoPaths = editorViewModel.strokes
        binding.brushEditor.views.brushImage.redoPaths = editorViewModel.redoStrokes
        val updateUi = EditorEventAdapter(this, 4)
        val handleError = EditorEventAdapter(this, 2)
        lifecycleScope.launch { editorViewModel.uiState.collect { updateUi.invoke(it, null) } }
        lifecycleScope.launch { imageStateViewModel.errorStateFlow.collect { handleError.invoke(it, null) } }
        lifecycleScope.launch { imageStateViewModel.state.collect(::showImages) }
    }

    private suspend fun showImages(state: ImageState) {
        // Until both bitmaps are there, the loading title shows and nothing else changes.
        if (state.editingBitmap == null || state.maskBitmap == null) {
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(block = TitleLoadCoroutine(R.string.removebg_loading, this, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        // A reset load drops the undo and redo history along with the images it replaces.
        if (state.reset) editorViewModel.history.run { undoStack.clear(); redoStack.clear() }
        // The result is set on every load, before the user presses done.
        host.keep(editorViewModel.show(state.editingBitmap, state.maskBitmap, state.editingPath, state.maskPath, state.cropRect))
        host.dismissLoadingDialog()
        binding?.blockView?.isVisible = false
    }

    /** After the brush is applied (done 3, crop 4): a brushed mask becomes the mask, then done hands the cutout on or crop opens. */
    fun onBrushApplied(mask: Bitmap?, action: Int) {
        lifecycleScope.launch {
            // A brushed mask replaces the mask and updates the result; a null one keeps both as
            // they are.
            if (mask != null) host.keep(editorViewModel.applyMask(mask))
            // Done finishes with the result that keep set last.
            if (action == 3) return@launch host.finish()
            // The editor's params go on the undo stack before the crop opens, so the state before
            // cropping again can be restored.
            editorViewModel.history.undoStack.push(editorViewModel.captureParams(false))
            host.openCrop(editorViewModel.uiState.value)
        }
    }

    fun onCloseClicked() {
        // This replaces any result that keep set earlier.
        host.setResult(Activity.RESULT_CANCELED)
        host.finish()
    }

    @Suppress("UNCHECKED_CAST")
    fun restoreParams(params: EditorParams) {
        // The stacks are cleared and refilled in place, not reassigned, because the brush view
        // holds these same stack objects.
        editorViewModel.strokes.apply { clear(); addAll(params.undoBrushActionStack as Stack<BrushAction>) }
        editorViewModel.redoStrokes.apply { clear(); addAll(params.redoBrushActionStack as Stack<BrushAction>) }
        imageStateViewModel.loadImages(params.editingBitmapPath, params.maskBitmapPath, params.cropRect, false)
    }

    /** An error of the editor's images: the loading stops and retry shows. */
    fun handleEvent(event: ErrorState) {
        // Other error states are ignored here.
        if (event !is UiEvent) return
        host.dismissLoadingDialog()
        binding?.blockView?.isVisible = false
        binding?.btnRetry?.isVisible = true
    }

    companion object {
        const val CLASS_ID = 0
        const val FLAGS = CLASS_ID
        const val DEFAULT_MODE = CLASS_ID

        /**
         * Static bridge so that Java callers can route an error to handleEvent.
         */
        @JvmStatic
        fun handleErrorState(fragment: RemoveBackgroundMainEditorFragment, event: ErrorState) = fragment.handleEvent(event)
    }
}
