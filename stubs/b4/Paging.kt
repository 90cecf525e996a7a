package b4

import androidx.paging.HintReceiver
import androidx.paging.PageEvent
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/** Stand-in for androidx.paging.PagingSource under the name the release build gave it: b is a load that does not suspend. */
abstract class u3_2<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    abstract fun b(params: r3_2<Key>): s3_2<Key, Value>

    /**
     * Only the key and load size reach b; the load kind (refresh, append or prepend) and
     * placeholdersEnabled of paging's params are dropped.
     */
    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> = b(r3_2(params.key, params.loadSize))
}

/** Stand-in for PagingSource.LoadParams under the release build's name: a() is the key, a the load size. */
class r3_2<Key : Any>(key: Key?, @JvmField val a: Int) : PagingSource.LoadParams<Key>(key, a) {
    fun a(): Key? = key
}

/** Stand-in for PagingSource.LoadResult.Page under the release build's name. */
class s3_2<Key : Any, Value : Any>(data: List<Value>, prevKey: Key?, nextKey: Key?, itemsBefore: Int, itemsAfter: Int) :
    PagingSource.LoadResult.Page<Key, Value>(data, prevKey, nextKey, itemsBefore, itemsAfter)

/**
 * Stand-in for PagingData's own constructor under the release build's name (flow of page events,
 * UI receiver, hint receiver, cached event); d and e are paging's receivers that do nothing.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class f3_2<T : Any>(flow: Flow<*>, uiReceiver: Any?, hintReceiver: HintReceiver, cachedPageEvent: () -> Any?) :
    PagingData<T>(flow as Flow<PageEvent<T>>, hintReceiver) {
    companion object {
        @JvmField
        val d = Any()

        @JvmField
        val e = HintReceiver { }
    }
}

/** Stand-in for paging's PageEvent.StaticList under the release build's name: an empty list. */
class j1_2 : PageEvent.StaticList<Any>(emptyList())
