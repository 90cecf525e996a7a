package gallerydata

import android.net.Uri
import androidx.paging.PagingData

/** One device image of the gallery: its content uri and its details (the name of its album). */
open class GalleryImage(@JvmField val uri: Uri, @JvmField val details: String)

/** One generation of the gallery's paged images, of the category it was made for. */
class GalleryPagingData(val data: PagingData<GalleryImage>)
