/*
 * Gallery tiles whose only behaviour is a tap. TileHolder keeps the bound root view. TileModel
 * takes a layout and a holder factory, so each subclass only names both. bind puts clickListener
 * on that view, and a null listener removes any earlier one.
 */
package items

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.magiccut.R

/** Holder of a gallery tile's view. */
open class TileHolder : EpoxyHolder() {
    /**
     * Set in bindView; reading it before Epoxy binds the holder throws.
     */
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }
}

class EmptyImageHolder : TileHolder()

class CameraHolder : TileHolder()

/** Model of a gallery tile that shows its layout alone (generated); a tap goes to clickListener. */
abstract class TileModel<H : TileHolder>(private val layout: Int, private val holder: () -> H) : EpoxyModelWithHolder<H>() {
    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun createNewHolder(parent: ViewParent) = holder()

    override fun getDefaultLayout() = layout

    override fun bind(holder: H) = holder.view.setOnClickListener(clickListener)
}

/** The gallery's tile when there are no images, which opens the camera. */
class EmptyImageModel : TileModel<EmptyImageHolder>(R.layout.item_gallery_empty, ::EmptyImageHolder)

/** The gallery's camera tile, before the images. */
class CameraModel : TileModel<CameraHolder>(R.layout.item_gallery_camera, ::CameraHolder)

/** A tile of an image not loaded yet. */
class LoadingModel : TileModel<TileHolder>(R.layout.item_image, ::TileHolder)
