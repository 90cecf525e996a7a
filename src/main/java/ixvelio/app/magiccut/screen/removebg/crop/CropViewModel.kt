/*
 * Holds the crop screen's inputs and output: the host fills sourcePath and maskPath, and the
 * top-level suspend functions load and crop bitmaps off the main thread. Image and mask are cut by
 * the same rect, so the two stay pixel-aligned for the brush editor. Invalid crops travel as
 * CropInvalid through an unlimited channel.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.imagepicker.CropBitmapContinuation
import base.BaseMenuViewModel
import events.MessageEvent
import ixvelio.app.magiccut.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import repository.ImageRepository
import state.UiEvent

/** The crop screen's state: the last crop (its image, mask, window, text and mask file) and a message while one runs. */
data class CropState(
    val message: MessageEvent? = null,
    val sourceBms: Bitmap? = null,
    val maskBms: Bitmap? = null,
    val cropRect: Rect? = null,
    val text: String? = null,
    val maskBitmap: String? = null,
)

/** A crop that could not be made: no image or mask, or a window with nothing of the image in it. */
class CropInvalid(val rect: Rect?)

/** The error dialog of an invalid crop, whose retry processes the crop again. */
class InvalidCropEvent(@JvmField val rect: Rect?) :
    UiEvent(R.string.crop_invalid_title, R.string.crop_invalid_message, null, R.string.removebg_retry, R.string.common_cancel)

/** The crop screen's model: the picked image and its first mask (files), the crop state, and crop events. */
class CropViewModel(val imageRepository: ImageRepository) : BaseMenuViewModel() {
    var sourcePath: String? = null
    var maskPath: String? = null
    val state = MutableStateFlow(CropState())
    /**
     * With unlimited capacity, trySend succeeds while the channel is open, so sendEvent never
     * suspends and never has to drop an event.
     */
    private val eventChannel = Channel<CropInvalid>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to one collector only, and an event sent before anyone
     * collects waits in the channel.
     */
    val events = eventChannel.receiveAsFlow()

    fun sendEvent(event: CropInvalid) {
        eventChannel.trySend(event)
    }
}

suspend fun loadSourceBitmap(viewModel: CropViewModel): Bitmap? =
    withContext(Dispatchers.IO) { viewModel.imageRepository.loadBitmap(viewModel.sourcePath) }

/**
 * Reads the mask file, not the image, on the IO dispatcher.
 */
suspend fun loadPreviewBitmap(viewModel: CropViewModel): Bitmap? =
    withContext(Dispatchers.IO) { viewModel.imageRepository.loadBitmap(viewModel.maskPath) }

/**
 * Cropping runs on the Default dispatcher, which is meant for CPU work, not on the IO one.
 */
@Suppress("UNCHECKED_CAST")
suspend fun cropSource(viewModel: CropViewModel, bitmap: Bitmap, rect: Rect): Bitmap? =
    withContext(Dispatchers.Default, CropBitmapContinuation(bitmap, rect, null) as suspend CoroutineScope.() -> Bitmap?)

/**
 * Crops the mask by the same rect as the image, so mask pixel (x, y) still matches image pixel (x,
 * y).
 */
suspend fun cropPreview(viewModel: CropViewModel, mask: Bitmap, rect: Rect): Bitmap? = cropSource(viewModel, mask, rect)

/** The text in a crop: no text recognizer is part of this build (a plain stand-in), so it finds none. */
fun recognizeText(viewModel: CropViewModel, bitmap: Bitmap): String? = null
