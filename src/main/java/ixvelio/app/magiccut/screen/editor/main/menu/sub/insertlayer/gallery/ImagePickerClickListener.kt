/*
 * Dispatches a grid tile's tap to the matching ImagePickerController handler, chosen by kind, and
 * casts the model and holder to that tile's types.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import items.CameraHolder
import items.CameraModel
import items.EmptyImageHolder
import items.EmptyImageModel
import items.ImageHolder
import items.ImageModel

/** The gallery grid's tile taps, which the release build merged: kind 0 the empty tile, 1 the camera tile, 2 an image. */
class ImagePickerClickListener(private val controller: ImagePickerController, private val kind: Int) : OnModelClickListener<EpoxyModel<*>, Any> {
    /**
     * kind must match the tapped model's tile type, or the cast throws ClassCastException; any
     * kind other than 0 or 1 is treated as an image.
     */
    override fun onClick(model: EpoxyModel<*>, holder: Any, clickedView: View, position: Int) = when (kind) {
        0 -> ImagePickerController.onEmptyModelClick(controller, model as EmptyImageModel, holder as EmptyImageHolder, clickedView, position)
        1 -> ImagePickerController.onCameraModelClick(controller, model as CameraModel, holder as CameraHolder, clickedView, position)
        else -> ImagePickerController.onImageModelClick(controller, model as ImageModel, holder as ImageHolder, clickedView, position)
    }
}
