/*
 * An Epoxy model holds a template, a grid column string and optional max dimension ratio,
 * thumbnail size and click listener for a HomeTemplateWhiteItemView. bind copies these values onto
 * the view, and a bind against a previous model of the same type copies only those that changed.
 * handlePostBind then sets the view's ratios and width and loads its thumbnail and title from the
 * view's fields. equals and hashCode cover every field but treat the listener by nullness only,
 * which sets when Epoxy diffing counts a model as changed. addTo requires item and gridCol to be
 * marked as assigned, and each model spans a full grid row.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import hashing.HashCodes
import java.util.BitSet
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import templates.getDimensionRatio
import templates.getImageRatio
import ixvelio.app.magiccut.screen.home.view.HomeTemplateEmptyItemView as HomeTemplateWhiteItemView
import ixvelio.app.magiccut.screen.home.view.TemplateViewUtils.computeGridItemSize
import ixvelio.app.magiccut.screen.home.view.TemplateViewUtils.loadThumbnail

class HomeTemplateWhiteItemViewModel_ : EpoxyModel<HomeTemplateWhiteItemView>(),
    GeneratedModel<HomeTemplateWhiteItemView> {

    var item: Template? = null
    var gridCol: String? = null
    /**
     * Bit 0 stands for item and bit 1 for gridCol. Both must be set before addTo() or it throws.
     */
    val assignedAttributes = BitSet(5)
    var maxDimension: String? = null
    var thumbnailSize: Float? = null
    var clickListener: View.OnClickListener? = null

    override fun handlePreBind(view: HomeTemplateWhiteItemView, position: Int) {
        s(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun handlePostBind(view: HomeTemplateWhiteItemView, position: Int) {
        s(position, "The model was changed during the bind call.")
        val binding = view.binding
        // The preview always keeps the template's own ratio, while the outer container uses
        // maxDimension when it is set.
        binding.previewContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = view.item.getDimensionRatio()
        }
        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = view.maxDimension ?: view.item.getDimensionRatio()
        }
        // The width is overridden only when a grid size can be computed, and size.first is the
        // width used.
        computeGridItemSize(view.gridCol, view.item.getImageRatio())?.let { size ->
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                width = size.first
            }
        }
        // A non-numeric gridCol falls back to 2 columns. The width comes from the whole display,
        // not the parent; on a 1080 px screen with gridCol "3" it is 360 px.
        val width = view.gridCol.toFloatOrNull() ?: 2f
        val thumbnailWidth = Resources.getSystem().displayMetrics.widthPixels / width
        val path = view.item.optimizeThumbnailUrl
        val thumbnail = binding.viewThumbnail
        // A non-blank optimized URL is loaded directly with a placeholder, and thumbnailSize,
        // given in dp, optionally fixes a square size. Otherwise the thumbnail fills its parent
        // and loadThumbnail produces the image, which the callback then loads.
        if (!path.isNullOrBlank()) {
            thumbnail.load(path) {
                placeholder(R.drawable.ic_image_place_holder)
            }
            view.thumbnailSize?.let {
                val px = common.UiHelpers.dpToPx(it)
                thumbnail.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.width = px
                    height = px
                }
            }
        } else {
            thumbnail.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            loadThumbnail(
                view,
                view.item,
                thumbnailWidth.toInt(),
            ) { it ->
                thumbnail.load(it)
            }
        }

        // The title comes first from a string resource named by titleIdName, then from the
        // template's title, then from an empty string, and the title view is hidden when the
        // result is blank.
        val title = common.AppHelpers.stringByName(view.context, view.item.titleIdName)
            ?: view.item.title ?: ""
        binding.title.isVisible = !title.isBlank()
        binding.title.text = title
        view.setOnClickListener(view.clickListener)
    }

    override fun addTo(controller: com.airbnb.epoxy.EpoxyController) {
        // The model is added to the controller before the required-attribute checks, so a failing
        // check throws after it is already added.
        controller.addInternal(this)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(view: HomeTemplateWhiteItemView, previous: EpoxyModel<*>) {
        // With no previous model of this type, every field is copied. Otherwise only changed
        // fields are copied, and listeners are compared only by nullness, as in equals.
        if (previous !is HomeTemplateWhiteItemViewModel_) {
            view.clickListener = clickListener
            view.maxDimension = maxDimension
            // The !! relies on addTo() having rejected a missing gridCol or item.
            view.gridCol = gridCol!!
            view.thumbnailSize = thumbnailSize
            view.item = item!!
        } else {
            if ((clickListener == null) != (previous.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (maxDimension != previous.maxDimension) {
                view.maxDimension = maxDimension
            }
            if (gridCol != previous.gridCol) {
                view.gridCol = gridCol!!
            }
            if (thumbnailSize != previous.thumbnailSize) {
                view.thumbnailSize = thumbnailSize
            }
            if (item != previous.item) {
                view.item = item!!
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateWhiteItemViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (gridCol != other.gridCol) {
            return false
        }
        if (maxDimension != other.maxDimension) {
            return false
        }
        if (thumbnailSize != other.thumbnailSize) {
            return false
        }
        // Only the presence of a listener counts, so two models that differ only in listener
        // instance are equal.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: HomeTemplateWhiteItemView) {
        view.clickListener = clickListener
        view.maxDimension = maxDimension
        view.gridCol = gridCol!!
        view.thumbnailSize = thumbnailSize
        view.item = item!!
    }

    override fun buildView(parent: ViewGroup): View {
        // The view is built in code, which is why getDefaultLayout() has no layout resource. The width may be
        // narrowed later in the bind.
        val view = HomeTemplateWhiteItemView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return view
    }

    override fun hashCode(): Int {
        // The fields are folded in the same order as equals. The listener adds just 1 or 0, which
        // keeps the hash consistent with equals' nullness check.
        val base = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31)
        var result = (base + (item?.hashCode() ?: 0)) * 31
        result = (result + (gridCol?.hashCode() ?: 0)) * 31
        result = (result + (maxDimension?.hashCode() ?: 0)) * 31
        return (result + (thumbnailSize?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning the total span count makes each item fill a whole grid row.
     */
    override fun getSpanSize(totalSpanCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<HomeTemplateWhiteItemView> {
        super.id(id)
        return this
    }

    /**
     * Clearing the listener stops a recycled view from keeping this model's click handler.
     */
    override fun unbind(view: HomeTemplateWhiteItemView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "HomeTemplateWhiteItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol +
            ", maxDimension_String=" + maxDimension + ", thumbnailSize_Float=" + thumbnailSize +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

}
