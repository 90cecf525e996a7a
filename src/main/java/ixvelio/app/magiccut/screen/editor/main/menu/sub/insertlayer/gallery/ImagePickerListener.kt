/*
 * Receives the gallery grid's two kinds of tap; GalleryHost implements it, opening the camera or
 * posting the image's Uri.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri

/** Hears the gallery grid's taps: the camera tile (or the empty tile) and an image. */
interface ImagePickerListener {
    fun onCameraClick()

    fun onImageSelected(uri: Uri)
}

/** ImagePickerController's Kotlin companion, which holds nothing. */
class ImagePickerControllerCompanion
