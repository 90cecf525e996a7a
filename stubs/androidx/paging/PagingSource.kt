/*
 * Paging also requires getRefreshKey and has Error and Invalid results; neither exists here.
 */
package androidx.paging

/**
 * Stand-in for androidx.paging.PagingSource (paging-common, which no registry here serves): loads
 * one page for a key, giving its items and the keys of the pages before and after it.
 */
abstract class PagingSource<Key : Any, Value : Any> {
    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** The key of the page to load (null for the first) and how many items to ask for. */
    open class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        /** A loaded page; a null nextKey means that no page follows. */
        open class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
            val itemsBefore: Int,
            val itemsAfter: Int,
        ) : LoadResult<Key, Value>()
    }
}
