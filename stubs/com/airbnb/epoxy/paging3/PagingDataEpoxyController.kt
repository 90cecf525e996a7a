package com.airbnb.epoxy.paging3

import android.os.Handler
import androidx.paging.PageEvent
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * Stand-in for Epoxy's PagingDataEpoxyController (epoxy-paging3, an AAR no registry serves as a
 * jar): builds a model for each item of the submitted PagingData, in order, again as pages load;
 * each bound item is reported to the data as read, so reading near the end loads the next page.
 * The handlers and the item diff callback are taken and not used (nothing is diffed).
 */
@Suppress("UNUSED_PARAMETER")
abstract class PagingDataEpoxyController<T : Any>(
    modelBuildingHandler: Handler? = null,
    diffingHandler: Handler? = null,
    itemDiffCallback: Any? = null,
) : EpoxyController() {
    private var items: List<T> = emptyList()
    private var pagingData: PagingData<T>? = null

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    open fun addModels(models: List<EpoxyModel<*>>) {
        models.forEach { add(it) }
    }

    final override fun buildModels() {
        addModels(items.mapIndexed(::buildItemModel))
    }

    override fun onModelBound(boundModel: EpoxyModel<*>, position: Int) {
        pagingData?.hintReceiver?.accessHint(position)
    }

    /** Shows the data's items as they load; suspends until the collecting coroutine is cancelled. */
    open suspend fun submitData(pagingData: PagingData<T>) {
        this.pagingData = pagingData
        pagingData.flow.collect { event ->
            items = (event as PageEvent.StaticList<T>).data
            requestModelBuild()
        }
    }
}
