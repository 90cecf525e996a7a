package gallery

import android.net.Uri

/**
 * An album of the device's images: its id (the bucket name), the name it shows, its cover (its
 * newest image) and how many images it holds.
 */
open class Album(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val coverUri: Uri?,
    @JvmField val count: Int,
)
