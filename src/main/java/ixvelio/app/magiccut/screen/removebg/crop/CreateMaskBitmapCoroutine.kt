/*
 * Saves the crop mask under the name mask_bitmap on the IO dispatcher and returns the repository's
 * String result.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CropViewModel.createMaskBitmap(cropMask: Bitmap): String =
    withContext(Dispatchers.IO) {
        imageRepository.saveBitmap(cropMask, "mask_bitmap")
    }
