package model

import android.net.Uri
import gallerydata.GalleryImage

/** One image of the device: its content uri and the name of its bucket (album), which are its details in the gallery. */
class MediaImage(uri: Uri, @JvmField val bucketName: String) : GalleryImage(uri, bucketName)
