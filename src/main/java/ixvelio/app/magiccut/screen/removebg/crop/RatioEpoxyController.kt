/*
 * Builds one RatioItemModel per fixed ratio, with list positions as ids. A tap records the ratio
 * as selected, rebuilds so the highlight moves, and then calls callback.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.R

/** The crop screen's aspect ratios, the chosen one selected; a tap chooses one and hands it to callback. */
class RatioEpoxyController : EpoxyController() {
    /** x:y, or a free window when x is 0. */
    class Ratio(val x: Int, val y: Int)

    private val ratios = listOf(Ratio(0, 0), Ratio(1, 1), Ratio(4, 5), Ratio(3, 4), Ratio(9, 16), Ratio(16, 9))
    /**
     * The free window is chosen at first. Selection is compared by identity, which works because
     * ratios holds each instance once.
     */
    private var selected = ratios[0]
    var callback: ((Ratio) -> Unit)? = null

    override fun buildModels() {
        ratios.forEachIndexed { index, ratio ->
            RatioItemModel(ratio, ratio === selected) {
                selected = ratio
                requestModelBuild()
                callback?.invoke(ratio)
            }.id(index.toLong()).addTo(this)
        }
    }
}

/** One ratio chip of RatioEpoxyController. */
class RatioItemModel(private val ratio: RatioEpoxyController.Ratio, private val selected: Boolean, private val onClick: () -> Unit) :
    EpoxyModel<TextView>() {
    override fun getDefaultLayout() = R.layout.item_crop_ratio

    override fun bind(view: TextView) {
        // A ratio with x of 0 shows the free label; the others read as x:y, for example 9:16.
        view.text = if (ratio.x == 0) view.context.getString(R.string.crop_ratio_free) else "${ratio.x}:${ratio.y}"
        view.isSelected = selected
        view.setOnClickListener { onClick() }
    }
}
