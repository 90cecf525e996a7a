package ixvelio.app.magiccut.screen.removebg.dialog

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A cutout: the image of the subject with its background removed, and its size in pixels. */
@Parcelize
data class RemovingImageData(val objecturi: Uri, val width: Int, val height: Int) : Parcelable
