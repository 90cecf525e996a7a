package ixvelio.app.magiccut.screen.removebg.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.context.ContextUtils
import base.BaseActivity
import extensions.AndroidExtensions
import imagestate.ImageStateViewModel
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment
import ixvelio.app.magiccut.screen.removebg.crop.CropState
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import removebg.editor.state.EditorViewModel
import removebg.editor.state.MainEditorUiModel
import segmentation.SubjectSegmenter

/**
 * Removes the background of a picked image (the intent's data with FROM_EDITOR, from the editor;
 * a RemovingImageData in "data", from home): its first mask is made while the progress dialog
 * shows, then come the crop and the brush editor. The result is the cutout, a RemovingImageData in
 * "data" (and its uri as data), kept up to date while the editor shows it.
 */
class RemovingBackgroundActivity : BaseActivity() {
    val cropViewModel by viewModel<CropViewModel>()
    val editorViewModel by viewModel<EditorViewModel>()
    val imageStateViewModel by viewModel<ImageStateViewModel>()
    private val images get() = cropViewModel.imageRepository

    private inline fun <reified T : ViewModel> viewModel() = lazy(LazyThreadSafetyMode.NONE) {
        ContextUtils.createViewModel(T::class, d(), b(), AndroidExtensions.scopeOf(this)) as T
    }

    override fun setUpViews() {
        setContentView(R.layout.activity_removing_background)
        val uri = if (intent.getBooleanExtra("FROM_EDITOR", false)) intent.data
        else intent.getParcelableExtra<RemovingImageData>("data")?.objecturi
        showLoadingDialog(getString(R.string.removebg_removing))
        lifecycleScope.launch {
            val image = withContext(Dispatchers.IO) { uri?.let(images::loadImage) }
            if (image == null) return@launch finish()
            withContext(Dispatchers.IO) {
                cropViewModel.sourcePath = images.saveBitmap(image, "source_bitmap")
                cropViewModel.maskPath = images.saveBitmap(SubjectSegmenter.segment(image), "first_mask")
            }
            dismissLoadingDialog()
            show(CropImageFragment())
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /** The crop made: its image is saved and the brush editor opens on it and its mask. */
    fun openEditor(crop: CropState) {
        cropViewModel.state.update { it.copy(sourceBms = null, maskBms = null, maskBitmap = null) }
        lifecycleScope.launch {
            val editingPath = withContext(Dispatchers.IO) { images.saveBitmap(crop.sourceBms!!, "editing_bitmap") }
            imageStateViewModel.loadImages(editingPath, crop.maskBitmap!!, crop.cropRect, false)
            show(RemoveBackgroundMainEditorFragment())
        }
    }

    /** Back to the crop, the editor's mask put into the image's mask at its crop window first. */
    fun openCrop(editor: MainEditorUiModel) {
        lifecycleScope.launch {
            val mask = editor.maskBitmap
            val rect = editor.cropRect
            if (mask != null && rect != null) withContext(Dispatchers.IO) {
                val full = images.loadBitmap(cropViewModel.maskPath)!!.copy(Bitmap.Config.ARGB_8888, true)
                val pixels = IntArray(mask.width * mask.height).also { mask.getPixels(it, 0, mask.width, 0, 0, mask.width, mask.height) }
                full.setPixels(pixels, 0, mask.width, rect.left, rect.top, mask.width, mask.height)
                cropViewModel.maskPath = images.saveBitmap(full, "first_mask")
            }
            show(CropImageFragment())
        }
    }

    /** Keeps the cutout as the result. */
    fun keep(cutout: RemovingImageData) {
        setResult(Activity.RESULT_OK, Intent().setData(cutout.objecturi).putExtra("data", cutout))
    }
}
