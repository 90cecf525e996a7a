/*
 * Two coroutine bodies, each bound to a StockViewModel and one argument, that replace the view
 * model's photos inside its load wrapper. The assignment happens only after the API call returns,
 * and failures go to the view model's failure handling.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the photos of the collection of that id as the view model's photos. */
@Suppress("UNUSED_PARAMETER")
class StockCollectionLoader(private val viewModel: StockViewModel, private val id: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load { viewModel.photos.value = viewModel.repository.api.getCollectionPhotos(id) }
}

/** Searches the photos that match the query, as the view model's photos. */
@Suppress("UNUSED_PARAMETER")
class StockSearchLoader(private val viewModel: StockViewModel, private val query: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The search result wraps the list, so its photos field is taken; the collection call returns
     * the list itself.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load { viewModel.photos.value = viewModel.repository.api.searchPhotos(query).photos }
}
