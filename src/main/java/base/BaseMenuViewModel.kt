/*
 * Gives every screen's view model one way to raise errors and loading events towards its screen.
 */
package base

import androidx.lifecycle.ViewModel
import flow.ChannelAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import state.ErrorState
import state.ErrorStateNone
import events.LoadingEvent
import ixvelio.app.magiccut.R
import results.Failure
import state.UiEvent

/**
 * Base of the app's view models. An error state set here is kept as the current state (which the
 * screen's StateObserver follows) and is sent once on errorStateFlow (which shows or clears the
 * screen's dialogs); loading events go out once on eventFlow.
 */
open class BaseMenuViewModel : ViewModel() {
    /**
     * With unlimited capacity, trySend never fails for lack of room, so the setters need no
     * coroutine.
     */
    private val errorStates = Channel<ErrorState>(Channel.UNLIMITED)
    private val events = Channel<LoadingEvent>(Channel.UNLIMITED)

    @JvmField
    val errorState = MutableStateFlow<ErrorState>(ErrorStateNone)

    @JvmField
    val errorStateFlow = ChannelAsFlow(errorStates, false)

    @JvmField
    val eventFlow = ChannelAsFlow(events, false)

    fun setErrorState(state: ErrorState) {
        // The state flow drops a value equal to its current one, but the channel still receives
        // it, so a repeated error reaches errorStateFlow again.
        errorState.value = state
        errorStates.trySend(state)
    }

    fun sendEvent(event: LoadingEvent) {
        events.trySend(event)
    }

    /** A load that failed: the error dialog. */
    fun handleFailure(failure: Failure) {
        // The failure's contents are not read; every failure shows the same unknown-error texts.
        setErrorState(UiEvent(R.string.popup_error_unknown_title, R.string.popup_error_unknown_body))
    }
}
