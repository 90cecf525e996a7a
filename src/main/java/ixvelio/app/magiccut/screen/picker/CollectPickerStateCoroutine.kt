/*
 * Collects the view model's picker state and cancels any still-running collector when a newer
 * state arrives.
 */
package ixvelio.app.magiccut.screen.picker

import kotlinx.coroutines.flow.collectLatest

suspend fun ImagePickerActivity.collectPickerState() {
    viewModel.state.collectLatest(PickerStateCollector(this, null))
}
