@file:JvmName("CachedPagingDataKt")

package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * Stand-in for androidx.paging.PagingData (paging-common, which no registry here serves): one
 * generation of paged items, as a flow of events that each hold every item loaded so far, and the
 * receiver of the index of each item read (which loads the next page near the end).
 */
open class PagingData<T : Any>(internal val flow: Flow<PageEvent<T>>, internal val hintReceiver: HintReceiver)

/** Stand-in for paging's PageEvent, of which only StaticList is made here: the items loaded so far. */
sealed class PageEvent<T : Any> {
    /**
     * Paging's StaticList also carries load states; this one holds items only.
     */
    open class StaticList<T : Any>(val data: List<T>) : PageEvent<T>()
}

/** Stand-in for paging's HintReceiver: hears the index of an item that was read. */
fun interface HintReceiver {
    fun accessHint(index: Int)
}

/** Keeps the latest PagingData and its loaded items in scope, shared by every collector. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    map { PagingData(it.flow.shareIn(scope, SharingStarted.Lazily, 1), it.hintReceiver) }
        .shareIn(scope, SharingStarted.Lazily, 1)
