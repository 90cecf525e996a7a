/*
 * Passes each crop event to handleEvent, cancelling an unfinished handler when the next event
 * arrives.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

suspend fun CropImageFragment.collectCropState() {
    viewModel.events.collectLatest(::handleEvent)
}
