package media

/** A category of the gallery: an album of the device's images. */
typealias GalleryCategory = gallery.Album
