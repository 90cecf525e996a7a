/*
 * Loads the source and preview bitmaps in parallel, clamps the crop rectangle to the source, and
 * crops both bitmaps in parallel. It then runs text recognition and mask saving together and
 * stores every result in the view model's state in one atomic update. While this work runs, the
 * state carries MessageEvent(0), which is cleared at the end. A missing bitmap, a null rect or a
 * failed crop sends CropInvalid instead.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Rect
import events.MessageEvent
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.processCropResult(rect: Rect?, viewModel: CropViewModel) {
    val _state = viewModel.state

    val sourceDeferred = async { loadSourceBitmap(viewModel) }
    val maskDeferred = async { loadPreviewBitmap(viewModel) }
    val source = sourceDeferred.await()
    val mask = maskDeferred.await()
    // This early return happens before the message is set, so there is nothing to clear.
    if (source == null || mask == null || rect == null) {
        viewModel.sendEvent(CropInvalid(rect))
        return
    }
    _state.update { state ->
        state.copy(
            message = MessageEvent(0),
        )
    }
    // Keep the crop rectangle inside the source bitmap
    rect.set(
        max(rect.left, 0),
        max(rect.top, 0),
        min(source.width, rect.right),
        min(source.height, rect.bottom),
    )

    // With a 1000x800 source, a rect of (-20, 10, 1100, 900) has already become (0, 10, 1000, 800)
    // here.
    val sourceBmsJob = async {
        cropSource(viewModel, source, rect)
    }
    val cropMaskBmsJob = async {
        cropPreview(viewModel, mask, rect)
    }
    val croppedSourceBms = sourceBmsJob.await()
    val cropMask = cropMaskBmsJob.await()
    if (croppedSourceBms == null || cropMask == null) {
        viewModel.sendEvent(CropInvalid(rect))
    } else {
        val textDeferred = async { recognizeText(viewModel, croppedSourceBms) }
        val maskBitmapDeferred = async { viewModel.createMaskBitmap(cropMask) }
        // This is a compare-and-set retry loop: the state is re-read on each pass, so other
        // updates are not overwritten. After the first pass, the awaits return at once.
        do {
            val state = _state.value
            val textRecognized = textDeferred.await()
            val maskBitmap = maskBitmapDeferred.await()
            val newState = state.copy(
                sourceBms = croppedSourceBms,
                maskBms = cropMask,
                cropRect = rect,
                text = textRecognized,
                maskBitmap = maskBitmap
            )
        } while (!_state.compareAndSet(state, newState))
    }

    // sameAs compares size, config and pixels, so the original is recycled only if the crop
    // changed it. On the crop-failure path it is compared with null, which is false, so the
    // original is recycled.
    if (!source.sameAs(croppedSourceBms)) {
        source.recycle()
    }
    if (!mask.sameAs(cropMask)) {
        mask.recycle()
    }

    // Clears the message set earlier, using the same compare-and-set loop.
    do {
        val state = viewModel.state.value
        val newState = state.copy(message = null)
    } while (!viewModel.state.compareAndSet(state, newState))
}

/** processCropResult as a launch block, the form the crop error dialog's retry (MultiCallback 7) builds. */
class ProcessCropResultCoroutine(
    private val rect: Rect?,
    private val viewModel: CropViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.processCropResult(rect, viewModel)
}
