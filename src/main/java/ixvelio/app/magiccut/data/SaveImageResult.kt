package ixvelio.app.magiccut.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An image the app has saved: where it is. */
@Parcelize
data class SaveImageResult(val uri: Uri) : Parcelable
