/*
 * A ConstraintLayout card inflates home_template_item_view and renders one template. Callers set
 * item, gridCol and clickListener, then call bindData. bindData loads the thumbnail, sets the
 * preview ratio and card width, and sets the title, the pro icon and an optional stroke for white
 * backgrounds. item is lateinit, so calling bindData or updateBias before it is assigned throws.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import common.ViewHelpers
import databinding.TemplateItemViewBinding
import booleanext.isTrue as orFalse
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import templates.getDimensionRatio
import templates.getImageRatio
import ixvelio.app.magiccut.screen.home.view.TemplateViewUtils.computeGridItemSize
import ixvelio.app.magiccut.screen.home.view.TemplateViewUtils.loadThumbnail

open class TemplateItemView(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    val binding: TemplateItemViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.home_template_item_view, this, true)
        binding = TemplateItemViewBinding.bind(this)
    }

    /**
     * The empty default does not parse as a number, so bindData treats it as 2 columns.
     */
    var gridCol: String = ""

    lateinit var item: Template

    var clickListener: View.OnClickListener? = null

    /**
     * Subclasses may override this to change how the preview ratio is applied; bindData calls it
     * both before and after the width is changed.
     */
    open fun updateBias() {
        binding.previewWithThumbnail.updateLayoutParams<LayoutParams> {
            dimensionRatio = item.getDimensionRatio()
        }
    }

    fun bindData() {
        val width = gridCol.toFloatOrNull() ?: 2f
        val thumbnailWidth = Resources.getSystem().displayMetrics.widthPixels / width
        val path = item.optimizeThumbnailUrl

        if (!path.isNullOrBlank()) {
            binding.viewThumbnail.load(path) {
                crossfade(true)
                placeholder(R.drawable.ic_image_place_holder)
            }
        } else {
            // Without an optimized URL the placeholder stays shown, and the lambda passed to
            // loadThumbnail does nothing with its result.
            binding.viewThumbnail.setImageResource(R.drawable.ic_image_place_holder)
            loadThumbnail(
                this,
                item,
                thumbnailWidth.toInt(),
            ) { _ ->
            }
        }
        updateBias()
        // The card width changes only when computeGridItemSize returns a size, and its first value
        // is the width used.
        computeGridItemSize(gridCol, item.getImageRatio())?.let { size ->
            updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = size.first
            }
        }
        val title = common.AppHelpers.stringByName(context, item.titleIdName)
            ?: item.title ?: ""
        binding.title.isVisible = !title.isBlank()
        binding.title.text = title
        binding.iconPro.isVisible = item.requiredPro.orFalse()
        val color = item.background.color
        binding.previewWithThumbnail.foreground =
            if (color?.equals("#ffffff", ignoreCase = true).orFalse()) {
                ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
            } else {
                null
            }
        updateBias()
        // The handler reads clickListener when the click happens, so a listener assigned later is
        // used without calling bindData again.
        ViewHelpers.setOnClick(this) { clickListener?.onClick(this) }
    }
}
