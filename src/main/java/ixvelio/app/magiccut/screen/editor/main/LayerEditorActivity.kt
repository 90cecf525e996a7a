/*
 * Runs the layer editor for one template, taken from the intent's "data" extra. menuController
 * holds the layers and background. Each change goes to it first, then to binding.preview, which
 * restacks from the controller's items so both keep one order. The image menu, sub-menus, insert
 * menu and palette all call helpers here that update panel and preview together. Saving copies
 * every layer with its current transform, stores the project through the TemplateExporter view
 * model, then draws the preview's views into a PNG and opens the save-image screen.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.dialog.DialogLauncher
import app.imagepicker.TempImageStore
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import base.ActivityViewModelProvider
import base.BaseActivity
import common.AppHelpers
import databinding.ActivityLayerEditorBinding
import editor.layer.action.ConceptsSyncJob
import editor.layer.action.EditorResultListener
import editor.layer.action.ProItemCallback
import editor.layer.action.TemplateExporter
import editor.layer.action.TemplateSaveJob
import editor.layer.action.TextColorSetter
import editor.layer.action.backgroundImageApplier
import editor.layer.action.layerTransformOf
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.SaveImageResult
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.customview.ColorPaletteListener
import ixvelio.app.magiccut.customview.showPalette
import ixvelio.app.magiccut.dialog.SimpleDownloadImageFragment
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.InsertLayerFragment
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zk.EditorMenuItem

/**
 * The layer editor: the template of the "data" extra as layers on a preview over its background,
 * the layers panel (show, lock, reorder), the chosen image layer's menu and the save.
 */
class LayerEditorActivity : BaseActivity() {
    private val binding by lazy { ActivityLayerEditorBinding.inflate(layoutInflater) }
    private val menuController = EditorMainMenuEpoxyController()
    /**
     * Read once, on first use. The activity must be started with a Template under "data", or !!
     * throws.
     */
    val template: Template by lazy { intent.getParcelableExtra<Template>("data")!! }
    /**
     * Set from the template in setUpViews and replaced after a resize; reading it earlier throws.
     */
    lateinit var aspectRatio: AspectRatio

    fun binding() = binding

    /** The layers (top first) and the background, as the panel holds them. */
    fun editorData() = menuController

    /**
     * A linear search over the panel's layers, returning null when no layer has the id.
     */
    fun findMenuItem(layerId: Int): EditorMenuItem? = menuController.items.find { it.layerId == layerId }

    override fun setUpViews() {
        setContentView(binding.root)
        aspectRatio = template.aspectRatio
        binding.preview.aspectRatio = aspectRatio.ratio
        val background = template.background
        // The background row uses id -1. The ids of new layers here come from View.generateViewId,
        // which starts at 1. The label falls back to the string resource, and the transform is
        // derived from the background position with the template's width as reference.
        menuController.backgroundItem = EditorMenuBackgroundItem(
            title = background.label ?: getString(R.string.editor_background),
            layerId = -1,
            uri = background.image?.originPath?.let(Uri::parse),
            color = background.color,
            transformInfo = layerTransformOf(background.position, aspectRatio.width.toFloat(), aspectRatio)
        )
        binding.preview.backgroundView.setData(menuController.backgroundItem)
        menuController.callbacks = ::onPanelClick
        binding.mainMenu.binding.menuRecyclerView.setController(menuController)
        (binding.mainMenu.binding.menuRecyclerView as EditorMainMenuEpoxyRecyclerView).onRowMoved = ::moveLayer
        binding.preview.onLayerChosen = ::chooseLayer
        binding.imageMenu.callback = ::onImageMenuClick
        setUpInsertMenu()
        setUpSubMenus()
        // The loading dialog goes up before the template jobs start.
        showLoading()
        lifecycleScope.launch {
            // In one coroutine, so ConceptsSyncJob starts only after TemplateSaveJob's run has
            // returned.
            TemplateSaveJob(template, this@LayerEditorActivity).run()
            ConceptsSyncJob(template, this@LayerEditorActivity).run()
        }
        // Case 2 takes the save options dialog's choice. The key is the one
        // SimpleDownloadImageFragment sets its result under.
        supportFragmentManager.setFragmentResultListener("SimpleDownloadImageFragment", this, EditorResultListener(this, 2))
    }

    fun showLoading() {
        showLoadingDialog("")
    }

    fun hideLoading() {
        dismissLoadingDialog()
    }

    /** Adds the layer to the panel at index (0 is the top) and to the preview in the same place. */
    fun addLayer(item: EditorMenuItem, index: Int = 0) {
        // The panel inserts at index, and the preview adds the view. arrange then restacks every
        // view from the panel's list, so the preview's order follows the panel whatever index was
        // given.
        menuController.addLayer(item, index)
        binding.preview.addLayer(item)
        binding.preview.arrange(menuController.items)
    }

    fun removeLayer(item: EditorMenuItem) {
        menuController.removeLayer(item)
        binding.preview.removeLayer(item.layerId)
        // If the image menu shows the removed layer, the choice is cleared, which hides that menu.
        if (binding.imageMenu.item.layerId == item.layerId) chooseLayer(null)
    }

    /** Opens the menu of the chosen layer (an image's, none for others) and scrolls the panel to it. */
    fun chooseLayer(item: EditorMenuItem?) {
        // INVISIBLE rather than GONE keeps the menu's space in the layout when no image layer is
        // chosen.
        binding.imageMenu.visibility = if (item is EditorMenuImageItem) View.VISIBLE else View.INVISIBLE
        if (item is EditorMenuImageItem) binding.imageMenu.item = item
        // A null choice leaves the panel's scroll where it is.
        if (item != null) binding.mainMenu.scrollToItem(menuController.indexOf(item))
        showMenuOf(item)
    }

    /** The eye and the lock (the panel has already taken the new item), or a row chosen. */
    private fun onPanelClick(view: View, item: EditorMenuItem) {
        // Eye and lock taps refresh what is shown. Any other tap chooses the row, except on the
        // background row, which is never chosen.
        when {
            view.id == R.id.ic_eye || view.id == R.id.ic_lock -> showLayerState(item)
            item !is EditorMenuBackgroundItem -> chooseLayer(item)
        }
    }

    private fun onImageMenuClick(view: View, item: EditorMenuImageItem) {
        when (view.id) {
            R.id.btn_delete -> removeLayer(item)
            // The panel stores the item the menu hands over, then the preview and menu show its
            // lock state.
            R.id.btn_lock -> {
                menuController.refreshLayer(item)
                showLayerState(item)
            }
            // Passing the layer's id makes the next pick replace its image instead of adding a
            // layer.
            R.id.btn_replace -> openInsertMenu(InsertLayerFragment.INSERT_LAYER, item.layerId)
            else -> openSubMenu(view, item)
        }
    }

    /** Shows a layer's lock and visibility on the preview and in its menu. */
    private fun showLayerState(item: EditorMenuItem) {
        if (item is EditorMenuBackgroundItem) {
            // The background has its own view: locked disables it, and hidden makes it not
            // visible.
            binding.preview.backgroundView.apply {
                backgroundItem = item
                isEnabled = !item.isLocked
                isVisible = item.isShow
            }
        } else {
            // A layer with no view on the preview is skipped.
            binding.preview.layerViewOf(item.layerId)?.refresh(item)
        }
        // The image menu takes the item only when it shows this same layer.
        if (item is EditorMenuImageItem && binding.imageMenu.item.layerId == item.layerId) binding.imageMenu.item = item
    }

    private fun moveLayer(from: Int, to: Int) {
        // The model at from is passed on, or null when from is out of range. The preview then
        // restacks in the new order.
        menuController.onModelMoved(from, to, menuController.items.getOrNull(from))
        binding.preview.arrange(menuController.items)
    }

    // Insert a layer (graphics), set the background (collections), pro items
    /** The layer whose image the next item picked in the insert menu replaces; null adds a layer. */
    var replacingLayerId: Int? = null

    /** What the premium screen lets happen once a purchase is made there (a pro item, a pro save). */
    var pendingProAction: (() -> Unit)? = null

    val proLauncher = registerForActivityResult(StartActivityForResult()) {
        // The pending action runs only on RESULT_OK. It is cleared either way, so a cancelled
        // purchase cannot leave it to run after a later one.
        if (it.resultCode == RESULT_OK) pendingProAction?.invoke()
        pendingProAction = null
    }

    /** The remove-background screen's cutout: a new image layer, half the template wide, in its middle. */
    val removeBackgroundLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        val cutout = result.data?.getParcelableExtra<RemovingImageData>("data")
        // A cancelled screen or a missing cutout adds nothing.
        if (result.resultCode == RESULT_OK && cutout != null) {
            // A fresh view id keeps the new layer apart from existing ones. The width is half the
            // template's, e.g. 1080 gives 540.
            addLayer(EditorMenuImageItem(View.generateViewId(), cutout.objecturi, getString(R.string.removebg_cutout_layer),
                layerTransformOf(null, aspectRatio.width / 2f, aspectRatio), isBackgroundRemoved = true))
        }
    }

    /**
     * Made on first use through ActivityViewModelProvider case 4, without locking. viewModel()
     * casts it to TemplateExporter.
     */
    private val exporter by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelProvider(this, 4))

    fun viewModel() = exporter as TemplateExporter

    private fun setUpInsertMenu() {
        // Case 0 takes picks made for a layer and case 1 picks made for the background.
        // openInsertMenu gives the fragment the key that matches the button pressed.
        supportFragmentManager.setFragmentResultListener(InsertLayerFragment.INSERT_LAYER, this, EditorResultListener(this, 0))
        supportFragmentManager.setFragmentResultListener(InsertLayerFragment.BACKGROUND, this, EditorResultListener(this, 1))
        binding.btnInsert.setOnClickListener { openInsertMenu(InsertLayerFragment.INSERT_LAYER, null) }
        binding.btnBackground.setOnClickListener { openInsertMenu(InsertLayerFragment.BACKGROUND, null) }
    }

    /** Opens the insert menu whose picks go to requestKey, to replace the image of layer replacingId if given. */
    fun openInsertMenu(requestKey: String, replacingId: Int?) {
        // Set before the menu opens, so the pick's handler knows which layer, if any, to replace.
        replacingLayerId = replacingId
        // replace swaps out any insert menu already in the container.
        supportFragmentManager.beginTransaction().replace(R.id.insert_menu, InsertLayerFragment.newInstance(requestKey)).commit()
        EditorMenuLayout.openMenu(binding.editorMenuLayout, binding.insertMenu) {}
    }

    /** A graphic layer of the shape (a third of the template wide, in its middle) under layerId. */
    fun createGraphicItem(shape: ImageGraphicShape, aspectRatio: AspectRatio, layerId: Int) = EditorMenuImageItem(
        layerId, Uri.parse(shape.realPath), shape.name.orEmpty(),
        layerTransformOf(null, aspectRatio.width / 3f, aspectRatio), isShape = true
    )

    /** A free graphic picked to insert: a new layer, or the image of the layer being replaced. */
    fun addGraphicShape(shape: ImageGraphicShape) = ProItemCallback(this, shape, 0)()

    /** Makes the image at uri the background, on the activity's scope. */
    fun setBackgroundImage(uri: Uri) {
        // Runs on lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { backgroundImageApplier(uri) }
    }

    /** Puts newItem in the place of the layer oldItem (the same layer id) and shows it; choose makes it the chosen layer. */
    fun updateLayer(oldItem: EditorMenuItem, newItem: EditorMenuItem, choose: Boolean) {
        // The panel updates at once. The preview's setData runs in a coroutine, so its view may
        // show newItem only after this returns.
        menuController.refreshLayer(newItem)
        binding.preview.layerViewOf(oldItem.layerId)?.let { lifecycleScope.launch { it.setData(newItem) } }
        if (choose) chooseLayer(newItem)
    }

    fun backgroundMenuItem() = menuController.backgroundItem

    /** Puts newItem in the place of the background oldItem, in the panel and on the preview as asked. */
    fun replaceBackground(@Suppress("UNUSED_PARAMETER") oldItem: EditorMenuBackgroundItem, newItem: EditorMenuBackgroundItem, inPanel: Boolean, onPreview: Boolean) {
        // Either side can be updated alone, or both.
        if (inPanel) menuController.backgroundItem = newItem
        if (onPreview) binding.preview.backgroundView.setData(newItem)
    }

    // Resize
    private val resizeLauncher = r<Intent, ActivityResult>({ onResized(it) }, StartActivityForResult())

    /** The resize entry (btn_resize's onClick): the resize screen on the current ratio. */
    fun openResize(view: View) {
        // The current ratio goes to the resize screen as ResizeData under "data", and onResized
        // takes its answer.
        resizeLauncher.a(Intent(this, ResizeActivity::class.java).putExtra("data", ResizeActivity.ResizeData(aspectRatio)))
    }

    /**
     * Takes the new ratio of the resize screen. The design keeps its layout, scaled to fit inside
     * the new ratio (FIT) or to fill it (FILL) about the center.
     */
    private fun onResized(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val resize = result.data?.getParcelableExtra<ResizeActivity.ResizeResult>("data") ?: return
        // Old ratio over new, where a ratio is width over height. A square (1) made 2:1 (2) gives
        // 0.5.
        val change = resize.original.ratio / resize.current.ratio
        // The layers' widths and horizontal offsets are fractions of the preview's width; heights follow.
        val scaleX = if (resize.type == "FIT") min(1f, change) else max(1f, change)
        // This turns the horizontal scale into fractions of the new height. In the example, FIT
        // gives scaleX 0.5 and scaleY 1, so layers halve in width and keep their rows. FILL gives
        // scaleX 1 and scaleY 2, so widths stay and vertical offsets from the middle double.
        val scaleY = scaleX / change
        // Replaced first, so new layers, the export size and later saves use the new ratio.
        aspectRatio = resize.current
        binding.preview.aspectRatio = aspectRatio.ratio
        binding.preview.layerViews.forEach { layer ->
            val info = layer.transformInfo
            // Centres scale about the middle. With scaleX 0.5, a layer at 0.9 moves to 0.5 + 0.4 ×
            // 0.5 = 0.7.
            layer.setTransform(info.copy(imageWidth = info.imageWidth * scaleX, centerX = 0.5f + (info.centerX - 0.5f) * scaleX, centerY = 0.5f + (info.centerY - 0.5f) * scaleY))
        }
    }

    // Sub-menus
    private var textLayerId = -1

    /** The layers' transforms as the preview shows them (transformOf), moved by drags since. */
    fun layerTransforms() = binding.preview

    /** A sub-menu's change of a layer: in the panel, and on the preview without drawing its picture again. */
    private fun showSubMenuChange(item: EditorMenuItem) {
        menuController.refreshLayer(item)
        // Each property of the layer's view is set from the item. A layer with no view only
        // updates the panel.
        binding.preview.layerViewOf(item.layerId)?.apply {
            refresh(item)
            setTransform(item.transformInfo)
            setOutline(item.outline)
            setShadow(item.shadow)
        }
        if (item is EditorMenuImageItem && binding.imageMenu.item.layerId == item.layerId) binding.imageMenu.item = item
    }

    private fun setUpSubMenus() {
        // All three sub-menus report their changes through the same handler.
        listOf(binding.outlineMenu, binding.shadowMenu, binding.transformMenu).forEach { menu ->
            menu.onChange = ::showSubMenuChange
        }
        binding.textPalette.showPalette(object : ColorPaletteListener {
            // The picker swatch opens a colour dialog, and its pick goes to setTextColor just as a
            // swatch tap does.
            override fun onActivate() = DialogLauncher.show(supportFragmentManager, this@LayerEditorActivity) { setTextColor(it) }

            override fun onColorSelected(color: String) = setTextColor(color)
        })
        binding.addTextMenu.onAdd = ::addText
        binding.btnAddText.setOnClickListener { openMenu(binding.addTextMenu) }
        // Done in the text colour and add text menus returns to the default menu.
        for (menu in listOf(binding.textColorMenu, binding.addTextMenu)) {
            menu.requireViewById<View>(R.id.btn_done).setOnClickListener { openMenu(binding.editorMenuLayout.defaultMenu) }
        }
    }

    private fun openMenu(menu: View) = EditorMenuLayout.openMenu(binding.editorMenuLayout, menu) {}

    /** A text layer chosen shows its colour palette; another choice closes it. */
    private fun showMenuOf(item: EditorMenuItem?) {
        if (item is EditorMenuTextItem) {
            // Kept as an id, so a later colour goes to whatever layer has that id at the time,
            // looked up again in setTextColor.
            textLayerId = item.layerId
            binding.textColorMenu.requireViewById<TextView>(R.id.tv_menu_title).setText(R.string.sub_menu_text_color)
            openMenu(binding.textColorMenu)
        } else if (binding.textColorMenu.isVisible) {
            openMenu(binding.editorMenuLayout.defaultMenu)
        }
    }

    /**
     * textLayerId starts at -1, and no generated id matches it. The as? cast skips a layer that is
     * gone or is not text, so nothing happens then.
     */
    private fun setTextColor(color: String) {
        (findMenuItem(textLayerId) as? EditorMenuTextItem)?.let { TextColorSetter(this)(it, color) }
    }

    /** Opens the image layer's outline, shadow or transform, on the layer as the preview shows it. */
    private fun openSubMenu(button: View, item: EditorMenuImageItem) {
        // The copy starts from the preview's current transform, after drags, and falls back to the
        // item's own. copyLayer is called with the same other arguments as in saveImage.
        val current = AppHelpers.copyLayer(item, null, null, layerTransforms().transformOf(item.layerId) ?: item.transformInfo, null, null, 27)
        // When the sub-menu finishes, the default menu returns and the layer is chosen again from
        // the panel. The image menu then shows the edited item.
        val onDone = { done: EditorMenuItem ->
            openMenu(binding.editorMenuLayout.defaultMenu)
            chooseLayer(findMenuItem(done.layerId))
        }
        // The matching menu opens on the copy and is returned so openMenu can show it. Any other
        // button opens nothing.
        when (button.id) {
            R.id.btn_outline -> binding.outlineMenu.also { it.open(current, onDone) }
            R.id.btn_shadow -> binding.shadowMenu.also { it.open(current, onDone) }
            R.id.btn_transform -> binding.transformMenu.also { it.open(current, onDone) }
            else -> null
        }?.let(::openMenu)
    }

    /** Adds the text in its style as the top layer, centred, 0.8 of the template wide. */
    private fun addText(style: TextItem) {
        val width = aspectRatio.width.toFloat()
        // Sizes scale with the template. A 20 sp style on a 1080-wide template becomes 20 × 1080 /
        // 200 = 108 units, and the layer is 864 wide at the default centre, on top.
        val textItem = style.copy(textSize = style.textSize * width / 200)
        addLayer(EditorMenuTextItem(View.generateViewId(), textItem, LayerTransformInfo(imageWidth = width * 0.8f, aspectWidth = width)))
    }

    // Save
    /** The save entry (btn_save's onClick): the save options, whose choice EditorResultListener takes. */
    fun openSaveOptions(view: View) {
        // Shown with no tag. The choice arrives through the listener set in setUpViews.
        SimpleDownloadImageFragment().show(supportFragmentManager, null)
    }

    /** Keeps the project to restore it later, draws the preview into an image file and shows it on the save-image screen. */
    fun saveImage() {
        lifecycleScope.launch {
            // Loading stays up through the project save and the export, which run in order in this
            // coroutine.
            showLoading()
            // Bottom first, as a template lists its concepts.
            val items = menuController.items.asReversed().map { AppHelpers.copyLayer(it, null, null, transformNow(it), null, null, 27) }
            // The background's height is its width over the background view's ratio, or 1 when
            // that is unknown. A width of 1080 at ratio 0.75 gives 1440.
            val background = menuController.backgroundItem.run {
                copy(transformInfo = transformInfo.copy(imageHeight = transformInfo.imageWidth / (binding.preview.backgroundView.aspectRatio ?: 1f)))
            }
            // The project is stored before the image is drawn, with the layers passed as a new
            // ArrayList.
            viewModel().saveTemplate(background, ArrayList(items), aspectRatio)
            val file = exportImage()
            hideLoading()
            // The PNG's file Uri goes to the save-image screen.
            BaseActivity.startSaveImageActivity(this@LayerEditorActivity, SaveImageResult(Uri.fromFile(file)))
        }
    }

    /** The layer's transform as the preview has it now, with the height of its picture. */
    private fun transformNow(item: EditorMenuItem): LayerTransformInfo {
        // With no view, the stored transform is used. With no bitmap, the view's transform is kept
        // as it is.
        val view = binding.preview.layerViewOf(item.layerId) ?: return item.transformInfo
        val bitmap = view.bitmap ?: return view.transformInfo
        // Height follows the picture's proportions. A layer 540 wide showing a 400×300 bitmap gets
        // 540 × 300 / 400 = 405.
        return view.transformInfo.run { copy(imageHeight = imageWidth * bitmap.height / bitmap.width) }
    }

    /**
     * The shown layers drawn as for an export, background first, at the template's size, into a PNG file of the app's
     * pictures, whose bytes also go into the device's pictures (MediaStore) where it gives the image a row.
     */
    private suspend fun exportImage(): File {
        // The bitmap is at the template's pixel size, not the preview's. ARGB_8888 keeps
        // transparency and takes 4 bytes a pixel, so 1080×1080 is about 4.7 MB.
        val bitmap = Bitmap.createBitmap(aspectRatio.width, aspectRatio.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Hidden background and layers are left out. Layers draw in layerViews order, so a later
        // view covers an earlier one.
        binding.preview.backgroundView.takeIf { it.isVisible }?.drawLayer(canvas)
        binding.preview.layerViews.filter { it.isVisible }.forEach { it.drawOn(canvas) }
        // The millisecond time in the name keeps saves from overwriting each other in the app's
        // own pictures folder.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MagicCut_${System.currentTimeMillis()}.png")
        // The file write and the MediaStore copy run on the IO dispatcher, and the drawing above
        // stays on the calling thread.
        withContext(Dispatchers.IO) {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val values = TempImageStore.createContentValues(Bitmap.CompressFormat.PNG).apply { put(MediaStore.Images.Media.DISPLAY_NAME, file.name) }
            // insert returns null when no row is created. Then nothing is copied, but the app's
            // file is still returned.
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { contentResolver.openOutputStream(it) }
                ?.use { out -> file.inputStream().use { it.copyTo(out) } }
        }
        // The pixels are released once the PNG is written, since the bitmap is not used again.
        bitmap.recycle()
        return file
    }

    // Stock photos
    /** A layer of the stock photo (a third of the template wide, in its middle) under layerId; null when the photo has no url. */
    fun createStockPhotoItem(item: StockPhotoItem, aspectRatio: AspectRatio, layerId: Int) = item.url?.let {
        // The layer is a third of the template wide, and the photo's url string becomes its Uri.
        EditorMenuImageItem(layerId, Uri.parse(it), item.name, layerTransformOf(null, aspectRatio.width / 3f, aspectRatio))
    }
}
