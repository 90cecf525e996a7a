/*
 * Saving and reading run on the calling thread, so callers such as EditorViewModel switch to the
 * IO dispatcher. cutoutOf joins an image and a mask pixel by pixel.
 */
package repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import java.io.File

/**
 * The images of the remove-background screens: bitmaps kept as PNG files in the app's cache, each
 * save a new file (so a path in the editor's history keeps its image), and read back.
 */
class ImageRepository(private val context: Context) {
    /** Saves the bitmap as a new file whose name starts with name, and gives its path. */
    fun saveBitmap(bitmap: Bitmap, name: String): String {
        // The nanosecond suffix gives each save its own file; nothing here deletes old files.
        val file = File(context.cacheDir, "${name}_${System.nanoTime()}.png")
        // PNG is lossless, so the quality value of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    fun loadBitmap(path: String?): Bitmap? = path?.let { BitmapFactory.decodeFile(it) }

    /** A picked image, scaled down to at most MAX_SIDE pixels a side; null when it cannot be read. */
    fun loadImage(uri: Uri): Bitmap? {
        // The whole image is decoded at full size before any scaling; any read failure gives null.
        val image = runCatching { context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }.getOrNull()
            ?: return null
        // Example: 3200 by 2400 gives scale 0.5 and a 1600 by 1200 result, while 1200 by 900 gives
        // 1.33 and is returned unchanged.
        val scale = MAX_SIDE.toFloat() / maxOf(image.width, image.height)
        if (scale >= 1) return image
        return Bitmap.createScaledBitmap(image, (image.width * scale).toInt(), (image.height * scale).toInt(), true)
    }

    /** A picked image as RemovingImageData: its uri and size (-1 when it cannot be read). */
    fun imageData(uri: Uri): RemovingImageData {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } }
        return RemovingImageData(uri, bounds.outWidth, bounds.outHeight)
    }

    private companion object {
        const val MAX_SIDE = 1600
    }
}

/** The image through the mask (both one size): the image's colours with the mask's alpha. */
fun cutoutOf(image: Bitmap, mask: Bitmap): Bitmap {
    val width = image.width
    val height = image.height
    val pixels = IntArray(width * height).also { image.getPixels(it, 0, width, 0, 0, width, height) }
    val alphas = IntArray(width * height).also { mask.getPixels(it, 0, width, 0, 0, width, height) }
    for (i in pixels.indices) {
        // Keeps the image's colour bits and takes the alpha byte from the mask: pixel 0xFF336699
        // with mask 0x80000000 becomes 0x80336699.
        pixels[i] = pixels[i] and 0xFFFFFF or (alphas[i] and 0xFF000000.toInt())
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
