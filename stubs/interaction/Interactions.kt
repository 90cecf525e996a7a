package interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

// Compose foundation's interactions under the names the release build gave them:
// InteractionEmitter is MutableInteractionSource (its collectors see each interaction emitted),
// FocusGained the interaction that starts (focus, hover enter) and FocusLost the one that ends it.
class InteractionEmitter {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    suspend fun emit(interaction: Any) = interactions.emit(interaction)

    fun tryEmit(interaction: Any) = interactions.tryEmit(interaction)
}

class FocusGained

class FocusLost(val start: FocusGained)
