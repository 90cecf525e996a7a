/*
 * Wires the crop view to CropViewModel: it copies the host's file paths into the model, loads the
 * source bitmap, restores a window passed as the "rect" argument, and only then renders model
 * states. Next hands the current crop window to ProcessCropResultCoroutine, and the ratio list
 * sets or clears the crop view's aspect ratio.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.editor.listeners.EpoxyControllerFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.j1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.FragmentViewModelProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import common.UiHelpers
import com.canhub.cropper.CropImageView
import editor.EditorEventAdapter
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import kotlinx.coroutines.launch

/**
 * The crop screen: the picked image with its crop window, the aspect ratios under it, and Next,
 * which crops the image and its mask for the brush editor. An invalid crop shows an error dialog.
 */
class CropImageFragment : Fragment() {
    private val host get() = P() as RemovingBackgroundActivity
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { FragmentViewModelProvider(this, j1_2(13, this), 8).invoke() as CropViewModel }
    private val ratioController = EpoxyControllerFactory.ratioController.invoke() as RatioEpoxyController
    private lateinit var cropView: CropImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crop_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must hold both paths before this view is created, since the bitmap loaders read
        // them from the model.
        viewModel.sourcePath = host.sourcePath
        viewModel.maskPath = host.maskPath
        cropView = view.requireViewById(R.id.crop_image_view)
        view.requireViewById<EpoxyRecyclerView>(R.id.ratio_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setController(ratioController)
        }
        // Ratio(0, 0) means a free window; any other ratio, such as 4:5, fixes the window's
        // proportion.
        ratioController.callback = { if (it.x == 0) cropView.clearAspectRatio() else cropView.setAspectRatio(it.x, it.y) }
        ratioController.requestModelBuild()
        view.requireViewById<View>(R.id.btn_next).setOnClickListener {
            // Launched in the view model's scope rather than the fragment's, so the crop keeps
            // running if the view goes away.
            viewModel.viewModelScope.launch(block = ProcessCropResultCoroutine(cropView.cropRect, viewModel, null))
        }
        val handleError = EditorEventAdapter(this, 1)
        lifecycleScope.launch { collectCropState() }
        lifecycleScope.launch { viewModel.errorStateFlow.collect { handleError.invoke(it, null) } }
        lifecycleScope.launch {
            // If the source cannot be loaded this coroutine ends here, so no state is ever
            // rendered.
            cropView.setImageBitmap(loadSourceBitmap(viewModel) ?: return@launch)
            // Present when the activity reopens the crop over the editor, so the editor's window
            // comes back on the image.
            arguments?.getParcelable<Rect>("rect")?.let { cropView.cropRect = it }
            viewModel.state.collect(::render)
        }
    }

    /** A running crop shows the loading dialog; a finished one opens the brush editor. */
    private fun render(state: CropState) {
        // A message means a crop is running; the early return keeps the loading dialog up and
        // skips the editor.
        if (state.message != null) return UiHelpers.showLoading(host)
        host.dismissLoadingDialog()
        // Only a finished crop carries a mask file, so an idle state just clears the dialog.
        if (state.maskBitmap != null) host.openEditor(this, state)
    }

    fun handleEvent(event: CropInvalid) = viewModel.setErrorState(InvalidCropEvent(event.rect))

    companion object {
        const val FLAGS = 0
        const val DEFAULT_MODE = FLAGS
    }
}
