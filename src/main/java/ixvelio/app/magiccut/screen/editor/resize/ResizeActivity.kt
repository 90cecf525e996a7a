/*
 * setUpViews builds the preset list once and sets the starting state: FILL and the opening ratio.
 * After that, ResizeClickHandler instances, each given this activity and an index, change the
 * state through applyAspectRatio and applyScaleMode. These keep currentAspectRatio and type in
 * step with the preview, the list selection and the Fill and Fit buttons.
 */
package ixvelio.app.magiccut.screen.editor.resize

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.CustomSizes
import app.editor.listeners.EpoxyControllerFactory
import config.RemoteSettings
import base.BaseActivity
import databinding.ActivityResizeBinding
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Template
import kotlinx.parcelize.Parcelize

/**
 * The resize screen: the editor's ratio (the "data" extra) on a preview, the ratios of the app's
 * templates as presets after the original one, Fill or Fit, and a custom size. Done hands a
 * changed ratio back as a ResizeResult under "data".
 */
class ResizeActivity : BaseActivity() {
    val binding by lazy { ActivityResizeBinding.inflate(layoutInflater) }
    /**
     * Requires a ResizeData under "data"; without it, the first read throws NullPointerException.
     */
    val resizeData: ResizeData by lazy { intent.getParcelableExtra<ResizeData>("data")!! }
    /**
     * Both lateinit fields are first set at the end of setUpViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentAspectRatio: AspectRatio
    lateinit var type: String

    private val controller by lazy { EpoxyControllerFactory.resizeController.invoke() as ResizeController }

    override fun setUpViews() {
        setContentView(binding.root)
        val original = Template(ORIGINAL_ID, getString(R.string.resize_original), aspectRatio = resizeData.aspectRatio, background = Background())
        // Flattens every category (a null items list counts as empty), drops custom sizes, keeps
        // the first template of each ratio and removes the opening ratio. Example: ratios 1:1,
        // 9:16, 1:1, 3:4 with an opening 9:16 give the presets 1:1 and 3:4, so the list becomes
        // Original(9:16), 1:1, 3:4.
        val presets = RemoteSettings.getTemplateCategories().flatMap { it.items.orEmpty() }.filterNot(CustomSizes::isCustomSize)
            .distinctBy { it.aspectRatio }.filter { it.aspectRatio != resizeData.aspectRatio }
        controller.items = listOf(original) + presets
        controller.callback = ResizeClickHandler(this, 0)
        binding.rvTemplates.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTemplates.setController(controller)
        // Index 0 belongs to the preset callback, so the buttons take 1 to 5 in this order: close
        // 1, done 2, fill 3, fit 4, custom 5. Reordering this list changes what each button does.
        listOf(binding.btnClose, binding.btnDone, binding.btnFill, binding.btnFit, binding.btnCustom).forEachIndexed { index, button ->
            val handler = ResizeClickHandler(this, index + 1)
            button.setOnClickListener { handler.invoke(it) }
        }
        applyScaleMode("FILL")
        // Runs after the items are set, so the find in applyAspectRatio can select the original.
        applyAspectRatio(resizeData.aspectRatio)
    }

    /** Shows the ratio on the preview, with the preset of that ratio, if there is one, selected. */
    fun applyAspectRatio(aspectRatio: AspectRatio) {
        currentAspectRatio = aspectRatio
        binding.preview.aspectRatio = aspectRatio.ratio
        // Presets are distinct by ratio and exclude the opening one, so at most one item matches;
        // a custom ratio that is not in the list leaves nothing selected.
        controller.selectedTemplate = controller.items.find { it.aspectRatio == aspectRatio }
    }

    /** "FILL" or "FIT": whether the design is to fill the new ratio or fit inside it. */
    fun applyScaleMode(mode: String) {
        type = mode
        // Any string other than "FILL" or "FIT" leaves both buttons unselected.
        binding.btnFill.isSelected = mode == "FILL"
        binding.btnFit.isSelected = mode == "FIT"
    }

    @Parcelize
    data class ResizeData(@JvmField val aspectRatio: AspectRatio) : Parcelable

    /** The ratio the screen opened with, the one chosen, and the scale mode. */
    @Parcelize
    data class ResizeResult(val original: AspectRatio, val current: AspectRatio, val type: String) : Parcelable

    companion object {
        const val `$stable` = 0
        const val ORIGINAL_ID = "Template_Original_Id"
    }
}
