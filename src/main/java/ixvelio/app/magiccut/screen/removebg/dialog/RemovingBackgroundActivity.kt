/*
 * Drives the remove-bg flow through fragments in R.id.container. setUpViews loads the picked image
 * and writes it and its segmentation mask to files before adding the crop screen, which reads
 * sourcePath and maskPath from here. openEditor hands the crop to the ImageStateViewModel it
 * shares with the editor, and openCrop writes the editor's mask back into the mask file first.
 * keep sets the result on each call, so the latest cutout wins.
 */
package ixvelio.app.magiccut.screen.removebg.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.context.ContextUtils
import base.BaseActivity
import extensions.AndroidExtensions
import imagestate.ImageStateViewModel
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment
import ixvelio.app.magiccut.screen.removebg.crop.CropState
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import removebg.editor.state.MainEditorUiModel
import repository.ImageRepository
import segmentation.SubjectSegmenter

/**
 * Removes the background of a picked image (the intent's data with FROM_EDITOR, from the editor;
 * a RemovingImageData in "data", from home): its first mask is made while the progress dialog
 * shows, then come the crop and the brush editor (the crop opens again over the editor). The
 * result is the cutout, a RemovingImageData in "data" (its uri also as data), kept up to date
 * while the editor shows it.
 */
class RemovingBackgroundActivity : BaseActivity() {
    val imageStateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ContextUtils.createViewModel(ImageStateViewModel::class, d(), b(), AndroidExtensions.scopeOf(this)) as ImageStateViewModel
    }
    private val images by lazy(LazyThreadSafetyMode.NONE) { ImageRepository(this) }
    private var editor: RemoveBackgroundMainEditorFragment? = null

    /** The picked image and its whole mask (files), which the crop cuts. */
    var sourcePath: String? = null
    var maskPath: String? = null

    override fun setUpViews() {
        setContentView(R.layout.activity_removing_background)
        val uri = if (intent.getBooleanExtra("FROM_EDITOR", false)) intent.data
        else intent.getParcelableExtra<RemovingImageData>("data")?.objecturi
        showLoadingDialog(getString(R.string.removebg_removing))
        lifecycleScope.launch {
            val image = withContext(Dispatchers.IO) { uri?.let(images::loadImage) }
            // With a null uri or an image that fails to load, the activity finishes without
            // setting a result here.
            if (image == null) return@launch finish()
            // Both files are written before the crop fragment is added, so its onViewCreated finds
            // the paths set.
            withContext(Dispatchers.IO) {
                sourcePath = images.saveBitmap(image, "source_bitmap")
                maskPath = images.saveBitmap(SubjectSegmenter.segment(image), "first_mask")
            }
            dismissLoadingDialog()
            supportFragmentManager.beginTransaction().replace(R.id.container, CropImageFragment()).commit()
        }
    }

    /** The crop made: its image is saved and the brush editor shows it and its mask. */
    fun openEditor(cropFragment: CropImageFragment, crop: CropState) {
        lifecycleScope.launch {
            // The cropped image gets a file of its own, since loadImages takes paths; the crop's
            // mask is already a path.
            val editingPath = withContext(Dispatchers.IO) { images.saveBitmap(crop.sourceBms!!, "editing_bitmap") }
            imageStateViewModel.loadImages(editingPath, crop.maskBitmap!!, crop.cropRect, false)
            val transaction = supportFragmentManager.beginTransaction()
            // The editor is created once and kept. On later crops it gets the new images through
            // the shared view model, and only the crop is removed.
            if (editor == null) {
                editor = RemoveBackgroundMainEditorFragment().also { transaction.replace(R.id.container, it) }
            }
            transaction.remove(cropFragment).commit()
        }
    }

    /** The crop again, over the editor, at the editor's window; the editor's mask goes into the whole mask first. */
    fun openCrop(editorState: MainEditorUiModel) {
        lifecycleScope.launch {
            val mask = editorState.maskBitmap
            val rect = editorState.cropRect
            // Without both a mask and a window, the mask file is left as it was.
            if (mask != null && rect != null) withContext(Dispatchers.IO) {
                val whole = images.loadBitmap(maskPath)!!.copy(Bitmap.Config.ARGB_8888, true)
                val pixels = IntArray(mask.width * mask.height).also { mask.getPixels(it, 0, mask.width, 0, 0, mask.width, mask.height) }
                // The editor's mask is written back at the window's corner: with the window at
                // (100, 50) and a 400×300 mask, rows 50..349 and columns 100..499 are replaced.
                // setPixels needs the window to fit inside the whole mask.
                whole.setPixels(pixels, 0, mask.width, rect.left, rect.top, mask.width, mask.height)
                maskPath = images.saveBitmap(whole, "first_mask")
            }
            val crop = CropImageFragment().apply { T(Bundle().apply { putParcelable("rect", rect) }) }
            // The crop is added rather than replaced, so the editor stays underneath while it
            // shows.
            supportFragmentManager.beginTransaction().add(R.id.container, crop).commit()
        }
    }

    /** Keeps the cutout as the result. */
    fun keep(cutout: RemovingImageData) {
        setResult(Activity.RESULT_OK, Intent().setData(cutout.objecturi).putExtra("data", cutout))
    }
}
