/*
 * Keeps the stock collections and the current photos as state flows for StockInsertFragment. The
 * collections start loading as soon as the view model is created, and each later photo load runs
 * through load.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock

import androidx.lifecycle.viewModelScope
import base.BaseMenuViewModel
import ixvelio.app.magiccut.data.editor.stock.StockCollectionItem
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import repository.StockRepository
import results.Failure
import util.SafeCall

/**
 * The stock menu's view model: the collections (loaded at once) and the photos of the collection
 * or the search last asked for (currentQuery).
 */
class StockViewModel(@JvmField val repository: StockRepository) : BaseMenuViewModel() {
    @JvmField
    var currentQuery = ""
    val collections = MutableStateFlow<List<StockCollectionItem>>(emptyList())
    val photos = MutableStateFlow<List<StockPhotoItem>>(emptyList())

    init {
        // Started on viewModelScope at construction, so the fragment only observes it, and the
        // load is cancelled with the view model.
        viewModelScope.launch { load { collections.value = repository.api.getCollections() } }
    }

    /** Runs a load of the API; its failure shows the error dialog. */
    suspend fun load(block: suspend () -> Unit) {
        (SafeCall.execute(block) as? Failure)?.let(::handleFailure)
    }
}
