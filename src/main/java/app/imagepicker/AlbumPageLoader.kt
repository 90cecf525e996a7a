/*
 * On each call, casts the held repository to ImageQuery and the album to String, then passes limit
 * and offset straight to load. A value of another type throws ClassCastException.
 */
package app.imagepicker

import model.MediaImage

/** The lambda (kind 12) that loads a page of an album's images: (limit, offset) to the page. */
@Suppress("UNUSED_PARAMETER")
class AlbumPageLoader(kind: Int, private val repository: Any?, private val album: Any?) : Function2<Int, Int, List<MediaImage>> {
    override fun invoke(limit: Int, offset: Int): List<MediaImage> = (repository as ImageQuery).load(album as String, limit, offset)
}
