package model

import android.net.Uri

/** One image of the device: its content uri and the name of its bucket (album). */
data class MediaImage(@JvmField val uri: Uri, @JvmField val bucketName: String)
