package pointer

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

// Compose UI's pointer input under the release build's names: pointerInput's element keeps its keys
// and block, which the host (or a test) runs on a PointerEvents it sends event types. IconProvider
// is PointerIconService, PointerIconSpec PointerIcon, IconUpdater pointerHoverIcon's block.
class PointerEvents {
    val events = Channel<Int>(Channel.UNLIMITED)

    suspend fun awaitPointerEvent() = events.receive()

    companion object {
        const val MOVE = 3
        const val ENTER = 4
        const val EXIT = 5
    }
}

class PointerInputElement(val key1: Any?, val key2: Any?, val block: suspend (PointerEvents) -> Unit) : Modifier

object PointerInputModifiers {
    @JvmStatic
    fun hoverInput(modifier: Modifier, key1: Any?, block: suspend (PointerEvents) -> Unit) =
        modifier then PointerInputElement(key1, null, block)

    @JvmStatic
    fun iconInput(modifier: Modifier, icon: PointerIconSpec, key2: Boolean, block: suspend (PointerEvents) -> Unit) =
        modifier then PointerInputElement(icon, key2, block)
}

open class IconProvider {
    var current: PointerIconSpec? = null
}

class PointerIconSpec(val type: Int)

// Shows icon while the pointer is in or moves over the element.
class IconUpdater(
    private val overrideDescendants: Boolean,
    private val provider: IconProvider,
    private val icon: PointerIconSpec,
    continuation: Continuation<*>?
) : suspend (PointerEvents) -> Unit {
    override suspend fun invoke(events: PointerEvents) {
        while (true) {
            val type = events.awaitPointerEvent()
            // Compose's pointerHoverIcon also restores the default icon on Exit; this loop ignores
            // Exit, so icon stays after the pointer leaves.
            if (type == PointerEvents.ENTER || type == PointerEvents.MOVE) provider.current = icon
        }
    }
}
