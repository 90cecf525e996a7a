package androidx.paging

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Stand-in for androidx.paging.PagingConfig: the page size, the first load's size, and how near the end a read loads the next page. */
class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val initialLoadSize: Int = pageSize * 3,
)

/**
 * Stand-in for androidx.paging.Pager (paging-common, which no registry here serves): each
 * collection of flow gives one PagingData over a new PagingSource from the factory. Its first page
 * loads when the PagingData is collected; the next loads when an item within prefetchDistance of
 * the end is read (an access hint), until a page has no next key.
 */
class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow {
        val hints = Channel<Int>(Channel.CONFLATED)
        emit(PagingData(pages(pagingSourceFactory(), hints), { hints.trySend(it) }))
    }

    /**
     * Unlike the real Pager, this never loads the page before (prevKey), sets no placeholders or
     * retries, and each event re-sends every item loaded so far.
     */
    private fun pages(source: PagingSource<Key, Value>, hints: Channel<Int>): Flow<PageEvent<Value>> = flow {
        var page = source.load(PagingSource.LoadParams(initialKey, config.initialLoadSize)) as PagingSource.LoadResult.Page
        var items = page.data
        emit(PageEvent.StaticList(items))
        while (page.nextKey != null) {
            if (hints.receive() < items.size - config.prefetchDistance) continue
            page = source.load(PagingSource.LoadParams(page.nextKey, config.pageSize)) as PagingSource.LoadResult.Page
            items = items + page.data
            emit(PageEvent.StaticList(items))
        }
    }
}
