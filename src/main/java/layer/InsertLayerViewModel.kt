package layer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The insert-layer menu's view model, shared by the menu and its sources (activity scope): a
 * source posts the item picked in it to selectedItem, and the menu hands each one on.
 */
class InsertLayerViewModel : ViewModel() {
    @JvmField
    val selectedItem = PickedItems()
}

/** Picked items, each handed to one collector once. */
class PickedItems {
    private val channel = Channel<Any>(Channel.UNLIMITED)

    val items = channel.receiveAsFlow()

    fun post(item: Any) {
        channel.trySend(item)
    }
}
