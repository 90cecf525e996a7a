/*
 * Album loading starts in onCreate once read-image permission is held, and the picker state is
 * collected in the lifecycle scope. The two Epoxy controllers are created together with the
 * activity; the image controller calls onImageClick.
 */
package ixvelio.app.magiccut.screen.picker

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.ActivityViewModelProvider
import base.BaseActivity
import databinding.ActivityImagePickerBinding
import kotlinx.coroutines.launch
import model.MediaImage

/**
 * The image picker that home's photo library opens: the device's albums with their counts (all
 * photos last); an album tap closes the list and shows that album's images page by page (the title
 * opens the list again); an image tap returns the image, made ready by MediaLoader, as the result.
 */
class ImagePickerActivity : BaseActivity(), AlbumPickerListener {
    /**
     * Provider index 8 must yield the PickerViewModel that getViewModel returns; it is created on
     * first read, without synchronization.
     */
    private val pickerViewModel = lazy(LazyThreadSafetyMode.NONE) { ActivityViewModelProvider(this, 8).invoke() as PickerViewModel }
    /**
     * Albums load only when the permission is granted; a denial loads nothing.
     */
    private val permissionLauncher = r(ActivityResultCallback<Boolean> { if (it) viewModel.loadAlbums() }, RequestPermission())
    lateinit var binding: ActivityImagePickerBinding
    val albumPickerController = AlbumPickerController()
    val imagePickerController = PickerController(::onImageClick)

    override fun getViewModel(): PickerViewModel = pickerViewModel.value

    override fun setUpViews() {
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Album taps reach this activity through this listener.
        albumPickerController.listener = this
        binding.rvAlbums.setController(albumPickerController)
        // Images are laid out three to a row.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.setController(imagePickerController)
        binding.tvAlbum.setOnClickListener { showAlbumList(true) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Collection starts before albums are requested, and it stops when the activity is
        // destroyed.
        lifecycleScope.launch { collectPickerState() }
        // API 33 and later use READ_MEDIA_IMAGES; earlier levels use READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) viewModel.loadAlbums() else permissionLauncher.a(permission)
    }

    fun showAlbumList(show: Boolean) {
        binding.rvAlbums.isVisible = show
    }

    private fun onImageClick(image: MediaImage) {
        lifecycleScope.launch {
            // The loaded value is cast to Uri, which throws ClassCastException if load returns
            // anything else.
            val picked = viewModel.mediaLoader.load(image.uri) as Uri
            // The uri goes in the result intent's data slot. If the activity is destroyed before
            // load finishes, the coroutine is cancelled and no result is set.
            setResult(RESULT_OK, Intent().setData(picked))
            finish()
        }
    }
}
