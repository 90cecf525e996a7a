/*
 * Tests the image picker over a MediaStore that is filled with images per test, opening it from
 * home's photo library button as a user would. Each test grants read access to images and installs
 * the test store before it adds images, then waits with until until the album list holds the
 * expected number of rows. The image-tap test then follows the picked file back into home,
 * checking the size the picker writes and that home passes that file on to background removal.
 */
package ixvelio.app.magiccut.screen.picker

import android.net.Uri
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.TextView
import app.imagepicker.TestMediaStore
import app.imagepicker.TestMediaStore.Companion.add
import app.imagepicker.TestMediaStore.Companion.until
import home.HomeActivityTest
import items.ImageModel
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The image picker, opened from home's photo library over images put into the device's MediaStore. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerActivityTest {
    /**
     * Set by openPicker, because the image-tap test later feeds the picker's result back into this
     * same home.
     */
    private lateinit var home: Activity

    @Before
    fun setUp() {
        // The store is installed before any images are added, and permission is granted before the
        // picker opens, so the picker can query the store.
        TestMediaStore.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun openPicker(albums: Int): ImagePickerActivity {
        home = HomeActivityTest.start()
        val picker = StartApp.start(HomeActivityTest.tapped(home, home.findViewById(R.id.btn_photo_library))) as ImagePickerActivity
        // Waits for the album list to fill, since loading is asynchronous.
        until { picker.binding.rvAlbums.childCount == albums }
        return picker
    }

    /**
     * Each album row is turned into "name count", for example "Camera 1", so the expected rows
     * below can be written as plain strings.
     */
    private fun rows(picker: ImagePickerActivity) = (0 until picker.binding.rvAlbums.childCount).map {
        val row = picker.binding.rvAlbums.getChildAt(it)
        row.findViewById<TextView>(R.id.tv_name)!!.text.toString() + " " + row.findViewById<TextView>(R.id.tv_count)!!.text
    }

    @Test
    fun albumListShowsEachAlbumWithItsCountThenAllPhotos() {
        add("Screenshots", 3)
        add("camera", 1)
        add("Camera", 2)
        add("Camera", 4, mimeType = "image/tiff")
        val picker = openPicker(4)
        // The TIFF image is not counted, so "Camera" has 1 image and "All photos" has 3. "camera"
        // and "Camera" differ only in case, yet they appear as separate rows.
        assertEquals(listOf("Camera 1", "camera 1", "Screenshots 1", "All photos 3"), rows(picker))
        assertTrue(picker.binding.rvAlbums.isShown)
        assertEquals(0, picker.binding.rvImages.childCount)
    }

    @Test
    fun albumTapClosesTheListAndShowsThatAlbumsImagesPageByPage() {
        val camera = (1..150L).map { add("Camera", it) }
        add("Screenshots", 200)
        // Three rows: Camera, Screenshots and All photos.
        val picker = openPicker(3)

        picker.binding.rvAlbums.getChildAt(0).performClick()
        // Waits until at least all 150 Camera images are bound, which takes several pages.
        until { picker.binding.rvImages.childCount >= camera.size }
        assertFalse(picker.binding.rvAlbums.isShown)
        assertEquals("Camera", picker.binding.tvAlbum.text.toString())
        // Three pages of 60, newest first, each image once.
        assertEquals(camera.reversed(), picker.imagePickerController.models.map { (it as ImageModel).imageUri })
        picker.binding.tvAlbum.performClick()
        assertTrue(picker.binding.rvAlbums.isShown)
    }

    @Test
    fun imageTapReturnsTheImageToHomeMadeReadyToHandOn() {
        add("Camera", 1, bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888))
        val picker = openPicker(2)
        // Row 1 is taken as All photos, which follows the single Camera album in the order the
        // first test checks.
        picker.binding.rvAlbums.getChildAt(1).performClick()
        until { picker.binding.rvImages.childCount == 1 }

        picker.binding.rvImages.getChildAt(0).performClick()
        until { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val image = File(shadowOf(picker).resultIntent.data!!.path!!)
        assertTrue(image.name, image.name.startsWith("temp_"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        image.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        // A 1600 x 1200 source comes back as 1080 x 810: the scale is 1080 / 1600 = 0.675, and
        // 1200 x 0.675 = 810, so the aspect ratio is kept.
        assertEquals(1080 to 810, bounds.outWidth to bounds.outHeight)
        // The picker's own result is handed back to home as the answer to the request home
        // started, as the framework would on return.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // Home goes on to remove the picked image's background.
        val removing = shadowOf(home).nextStartedActivity
        assertEquals(RemovingBackgroundActivity::class.java.name, removing.component!!.className)
        assertEquals(Uri.fromFile(image), removing.getParcelableExtra<RemovingImageData>("data")!!.objecturi)
    }
}
