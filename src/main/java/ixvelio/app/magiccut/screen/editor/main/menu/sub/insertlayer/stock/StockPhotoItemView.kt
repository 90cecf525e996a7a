/*
 * A vertical cell layout for one stock photo, inflated at construction; it holds the item and the
 * click listener for StockPhotoItemModel to read.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import databinding.StockItemBinding
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem

/** A stock photo's cell: the photo over its author's name. The setters only store; StockPhotoItemModel shows them. */
class StockPhotoItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField
    val binding = StockItemBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var clickListener: View.OnClickListener? = null
    /**
     * Reading it before the model assigns one throws UninitializedPropertyAccessException.
     */
    lateinit var item: StockPhotoItem

    init {
        orientation = VERTICAL
    }

    fun setClickListener(listener: WrappedEpoxyModelClickListener?) {
        clickListener = listener
    }
}
