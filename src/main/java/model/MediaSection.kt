package model

import android.net.Uri
import gallery.Album

/** An album as the image query makes it (app.imagepicker.MediaSectionsLoader). */
class MediaSection(id: String, name: String, coverUri: Uri?, count: Int) : Album(id, name, coverUri, count)
