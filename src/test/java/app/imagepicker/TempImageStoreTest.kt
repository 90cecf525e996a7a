/*
 * Runs TempImageStore under Robolectric with native graphics, so bitmaps are really encoded and
 * decoded: saved temp bitmaps must be named and sized as expected and removed by clearTempFiles,
 * and resizeToFile must cap the long side, apply the EXIF rotation and leave no file open.
 */
package app.imagepicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import base.Dimensions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TempImageStoreTest {
    private val store = TempImageStore(RuntimeEnvironment.getApplication())

    @Test
    fun savedBitmapIsATempFileThatClearingDeletesWhileOtherFilesStay() {
        // Saves a 20x10 PNG with "cut" as the name's suffix.
        val saved = File(store.saveTempBitmap(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), "cut", Bitmap.CompressFormat.PNG)!!.path!!)
        // temp_, digits, the suffix, then the format's extension.
        assertTrue(saved.name, saved.name.matches(Regex("temp_\\d+_cut\\.png")))
        assertEquals(Dimensions(20, 10), store.getImageSize(Uri.fromFile(saved)))
        // A file in the same folder that was not saved as a temp bitmap, to show clearing is
        // selective.
        val other = File(store.imagesDir, "project.json").apply { writeText("{}") }

        store.clearTempFiles()
        assertFalse(saved.exists())
        assertTrue(other.exists())
    }

    @Test
    fun resizeLimitsTheLongSideAndTurnsTheImageUprightByItsExifClosingWhatItOpens() {
        val source = File(store.imagesDir, "photo.jpg")
        source.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // EXIF orientation 6 means a quarter turn clockwise is needed to show the image upright.
        ExifInterface(source.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6") }.saveAttributes()
        val resized = File(store.imagesDir, "resized.jpg")

        // The long side is capped at 100.
        assertTrue(TempImageStore.resizeToFile(store, Uri.fromFile(source), 100, resized))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resized.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        // 400x200 fits 100x50, then a quarter turn for orientation 6.
        assertEquals(50 to 100, bounds.outWidth to bounds.outHeight)

        // Every file that a resize or a size read opens is closed again.
        val openFiles = File("/proc/self/fd").list()!!.size
        // Counting /proc/self/fd entries before and after shows whether any descriptor stayed
        // open.
        TempImageStore.resizeToFile(store, Uri.fromFile(source), 100, resized)
        store.getImageSize(Uri.fromFile(resized))
        assertEquals(openFiles, File("/proc/self/fd").list()!!.size)
    }
}
