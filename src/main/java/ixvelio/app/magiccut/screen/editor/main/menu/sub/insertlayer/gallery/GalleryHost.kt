/*
 * Runs the gallery tab of the insert menu by wiring two Epoxy controllers to the
 * GalleryViewModel's flows. The album list and the selected album go straight into the category
 * controller. Each new paging snapshot is launched into the image picker on the view's lifecycle
 * scope. Image taps reach onImageSelected through getPickerInput, and the camera tile reaches
 * onCameraClick, which stores the target file so the launcher registered in B can use it. Every
 * chosen picture, from either source, ends up as a Uri posted to
 * InsertLayerViewModel.selectedItem.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.j1_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.context.ContextUtils
import base.StringProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import databinding.GraphicMenuBinding
import extensions.AndroidExtensions
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import layer.ExtrasProducer
import layer.InsertLayerViewModel
import media.GalleryCategory
import model.MediaImage
import observing.FlowObservers
import utils.AppUtils
import viewmodel.ViewModelLazies

/**
 * The insert menu's gallery: the device's albums as categories over the chosen one's images, page
 * by page, after a camera tile (an empty tile when there are none); the image tapped, or the photo
 * taken with the camera, goes to the InsertLayerViewModel.
 */
class GalleryHost : StringProvider(), ImagePickerListener {
    /** The submission of the shown images to the grid, cancelled when others come. */
    @JvmField
    var loadJob: Job? = null
    private lateinit var binding: GraphicMenuBinding
    /**
     * Created on first access, not when the fragment is constructed.
     */
    private val galleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ContextUtils.createViewModel(GalleryViewModel::class, d(), b(), AndroidExtensions.scopeOf(this)) as GalleryViewModel
    }
    private val insertLayerViewModel = ViewModelLazies.createViewModelLazy(
        this, InsertLayerViewModel::class, j1_2(11, this), ExtrasProducer(this, 3), j1_2(12, this)
    )
    private val categoryController by lazy(LazyThreadSafetyMode.NONE) { ControllerFactory(this, 0).invoke() as GalleryCategoryController }
    /**
     * Public because the paging loader submits pages to it.
     */
    val imagePicker by lazy(LazyThreadSafetyMode.NONE) { ControllerFactory(this, 1).invoke() as ImagePickerController }
    /**
     * Kept from onCameraClick until the camera returns, because the photo is read from this file
     * rather than from the returned intent.
     */
    private var cameraFile: File? = null
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    /** A picker controller's input: its image taps, handed on as this gallery's. */
    fun getPickerInput(): (MediaImage) -> Unit = { onImageSelected(it.uri) }

    override fun B(savedInstanceState: Bundle?) {
        cameraLauncher = requireActivity().registerForActivityResult(StartActivityForResult()) { result ->
            val file = cameraFile
            // A cancelled capture, or a result with no file pending, posts nothing.
            if (result.resultCode == Activity.RESULT_OK && file != null) onImageSelected(Uri.fromFile(file))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GraphicMenuBinding.inflate(inflater).also { binding = it }.thirdView

    override fun getViewModel() = galleryViewModel

    /**
     * The category strip spaces its chips 8 dp apart and the image grid has three columns.
     */
    override fun setupViews() {
        (binding.firstView as EpoxyRecyclerView).setItemSpacingDp(8)
        (binding.firstView as EpoxyRecyclerView).setController(categoryController)
        (binding.secondView as EpoxyRecyclerView).layoutManager = GridLayoutManager(requireActivity(), 3)
        (binding.secondView as EpoxyRecyclerView).setController(imagePicker)
        // selected is null only until the first load has chosen an album, so setupViews starts a
        // load only while the view model has none chosen.
        if (galleryViewModel.selected.value == null) galleryViewModel.loadCategories()
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeViewModel() {
        super.observeViewModel()
        FlowObservers.observe(galleryViewModel.categories, viewLifecycleOwner) { categoryController.categories = it }
        FlowObservers.observe(galleryViewModel.selected, viewLifecycleOwner) { categoryController.selected = it }
        // pagingData starts as null, which is filtered out so nothing is launched before the first
        // snapshot.
        FlowObservers.observe(galleryViewModel.pagingData.filterNotNull(), viewLifecycleOwner) {
            loadJob?.cancel()
            // Launched on the view lifecycle scope, so the submission stops when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = GalleryDataCollector(this, it, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun selectCategory(category: GalleryCategory) = galleryViewModel.select(category)

    /** Opens the camera, which writes the photo into a new file of the app's pictures. */
    override fun onCameraClick() {
        // createTempFile adds a unique part to the prefix and a ".tmp" suffix, so each capture
        // gets its own file.
        val file = File.createTempFile("snap_edit_camera", null, requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        cameraFile = file
        // EXTRA_OUTPUT makes the camera write the full photo to that file's Uri instead of
        // returning a thumbnail in the result.
        cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getFileUri(requireActivity(), file)))
    }

    override fun onImageSelected(uri: Uri) {
        // The camera result takes this same path, so both sources post a Uri the same way.
        insertLayerViewModel.value.selectedItem.post(uri)
    }
}
