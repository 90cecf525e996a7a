package material

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

// Compose Material's drawer and snackbar host pieces under the names the release build gave them:
// DrawerModel is DrawerState (its value, and the swipe state that may refuse a change),
// DrawerPosition DrawerValue, CloseDrawerTask ModalDrawer's close; PendingRegistry is the snackbar
// host's FadeInFadeOutState (the current key, the items shown, the scope to compose again) and
// EntryFilter the test of an item's key.
enum class DrawerPosition { Closed, Open }

class DrawerModel(initialValue: DrawerPosition, confirmStateChange: (Any?) -> Any?) {
    val swipeState = SwipeState(confirmStateChange)
    val value = mutableStateOf(initialValue)

    class SwipeState(val confirmChange: (Any?) -> Any?)
}

class CloseDrawerTask(private val drawer: DrawerModel, continuation: Continuation<*>?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // DrawerState.close animates the drawer to Closed; here the value jumps there at once.
        drawer.value.value = DrawerPosition.Closed
        return Unit
    }
}

class PendingRegistry {
    var owner: Any? = null
    val entries = ArrayList<Entry>()
    var scope: Any? = null

    class Entry(val key: Any?)
}

class EntryFilter(private val key: Any?, private val kind: Int) : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(entry: Any?) = (entry as PendingRegistry.Entry).key == key
}
