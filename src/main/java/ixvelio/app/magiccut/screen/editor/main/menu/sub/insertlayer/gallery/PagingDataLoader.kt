/*
 * A coroutine body that pairs a host with one paging snapshot; invoking it passes the snapshot's
 * data stream to the host's imagePicker controller.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import gallerydata.GalleryPagingData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows a category's paged images in the host's grid as they load; runs until cancelled. */
@Suppress("UNUSED_PARAMETER")
class PagingDataLoader(private val host: GalleryHost, private val pagingData: GalleryPagingData, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.imagePicker.submitData(pagingData.data)
}
