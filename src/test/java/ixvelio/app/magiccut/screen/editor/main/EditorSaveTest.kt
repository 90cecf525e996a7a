/*
 * Tests saving from the layer editor, reusing LayerEditorActivityTest to open the Sunset template
 * and for its waitUntil and becomePro helpers. save taps the editor's save button and then an
 * option in the latest dialog. savedScreen waits for the intent that starts SaveImageActivity, and
 * savedImage decodes the file that the intent's SaveData points to. Results are checked in the
 * media store, in the app's external pictures directory, in the pixels of the written image and in
 * the restore dialog on the next home start.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.imagepicker.TestMediaStore
import com.ironsource.mediationsdk.IronSource
import home.HomeActivityTest
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.SnackMessageView
import ixvelio.app.magiccut.dialog.SaveImageActivity
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The editor's save, from the Sunset template opened on home: ad gate, pro save, save-image screen, restore. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorSaveTest {
    private val opened = LayerEditorActivityTest()
    private val editor = opened.editor
    /**
     * Pro saves are counted by the files in this directory; File.list() returns null when the
     * directory does not exist, which is why the empty checks use isNullOrEmpty.
     */
    private val pictures = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

    init {
        // Opening the template leaves its own started activities queued on the shadow, and
        // clearing them means nextStartedActivity only sees what a save starts.
        shadowOf(editor).clearNextStartedActivities()
    }

    /** Taps save in the editor, then the save option with that id. */
    private fun save(option: Int, editor: LayerEditorActivity = this.editor) {
        editor.requireViewById<View>(R.id.btn_save).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(option).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The save-image screen, once the save has opened it. */
    private fun savedScreen(editor: LayerEditorActivity = this.editor): Intent {
        var started: Intent? = null
        opened.waitUntil {
            // Other activities may start before the save screen. Each intent is taken off the
            // queue, and the last non-null one is kept until it is the intent for
            // SaveImageActivity.
            started = shadowOf(editor).nextStartedActivity ?: started
            started?.component?.className == SaveImageActivity::class.java.name
        }
        return started!!
    }

    /** The image that the save-image screen shows, decoded from its file. */
    private fun savedImage(screen: Intent) =
        File(screen.getParcelableExtra<SaveImageActivity.SaveData>("data")!!.result.uri.path!!).inputStream().use { BitmapFactory.decodeStream(it) }

    @Test
    fun freeSaveWithNoAdWritesThePreviewIntoTheDevicesPicturesAndShowsItOnTheSaveScreen() {
        TestMediaStore.install()
        // The save waits until the subject's shadow bitmap exists, so the shadow is part of the
        // pixels checked below.
        opened.waitUntil { editor.binding().preview.layerViews.first { it.item.title == "Subject" }.shadowView.bitmap != null }
        save(R.id.btn_free)
        val screen = savedScreen()
        val image = savedImage(screen)
        val resolver = editor.contentResolver
        // The first PNG row becomes a content uri and is decoded. sameAs compares size, config and
        // pixels, so the media store copy must equal the file the save screen shows.
        val row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "mime_type = ?", arrayOf("image/png"), null)!!
            .use { it.moveToFirst(); ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) }
        assertTrue(image.sameAs(resolver.openInputStream(row)!!.use { BitmapFactory.decodeStream(it) }))
        // The written image is 552x686 pixels, which is the Sunset template's size in units.
        assertEquals(552 to 686, image.width to image.height)
        // The background, the subject, its white outline and its shadow below, the graphic in its color, the text.
        assertEquals(0xFFFF7043.toInt(), image.getPixel(5, 5))
        assertEquals(0xFF1E88E5.toInt(), image.getPixel(276, 309))
        assertEquals(Color.WHITE, image.getPixel(429, 309))
        // Under the subject, a red channel below 0xF0 shows that the shadow has darkened the
        // pixel; only an upper bound is checked, not an exact value.
        assertTrue(Color.red(image.getPixel(276, 475)) < 0xF0)
        assertEquals(0xFFFFEB3B.toInt(), image.getPixel(100, 100))
        // Any pure white pixel along row 600 counts as the text.
        assertTrue((0 until 552).any { image.getPixel(it, 600) == Color.WHITE })

        // Building the save screen from the same intent must show the image and, after a free
        // save, the ad view.
        val saved = Robolectric.buildActivity(SaveImageActivity::class.java, screen).setup().get()
        assertNotNull(saved.binding.ivResult.drawable)
        assertEquals(View.VISIBLE, saved.binding.adView.visibility)
    }

    @Test
    fun saveWithATallMenuOpenOnTheShortScreenWritesTheColourBackground() {
        val pastel = opened.open("Pastel", 0)
        pastel.requireViewById<View>(R.id.btn_add_text).performClick()
        // Adding text opens the tall add-text menu, and 50 ms of idle lets it lay out, so the save
        // below runs with that menu open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        save(R.id.btn_free, pastel)
        val image = savedImage(savedScreen(pastel))
        // The colour-only Pastel template is saved at 1080x1080, and its centre pixel must be the
        // background colour.
        assertEquals(1080 to 1080, image.width to image.height)
        assertEquals(0xFFF48FB1.toInt(), image.getPixel(540, 540))
    }

    @Test
    fun rewardedVideoNotWatchedToTheEndSavesNothingAndWarns() {
        // Once offerRewardedVideo has been given false, the free save must show the warning snack,
        // start nothing and write no file.
        IronSource.offerRewardedVideo(false)
        save(R.id.btn_free)
        val root = editor.window.decorView as ViewGroup
        // The snack is expected as a direct child of the decor view, and single() also fails if
        // more than one is there.
        val snack = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<SnackMessageView>().single()
        assertEquals("Watch the whole ad to save your image", (snack.getChildAt(1) as TextView).text)
        assertNull(shadowOf(editor).nextStartedActivity)
        assertTrue(pictures.list().isNullOrEmpty())
    }

    @Test
    fun proSaveOpensThePremiumScreenAndSavesOnlyAfterAPurchase() {
        save(R.id.btn_pro)
        // The pro option starts the premium screen for a result, with source select_save_option; a
        // cancelled result must leave the directory empty.
        val premium = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals("select_save_option", premium.getStringExtra("source"))
        shadowOf(editor).receiveResult(premium, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pictures.list().isNullOrEmpty())

        save(R.id.btn_pro)
        // An OK result from the premium screen lets the save go on, so exactly one file is
        // written.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        savedScreen()
        assertEquals(1, pictures.list()!!.size)

        // An owner of pro, paid at this test's call, saves through the premium screen's Close.
        opened.becomePro()
        save(R.id.btn_pro)
        val owned = shadowOf(editor).nextStartedActivityForResult.intent
        val plan = Robolectric.buildActivity(PremiumPlanActivity::class.java, owned).setup().get()
        // For an owner, Close on the plan screen sets the result that lets the save go on, and
        // that result is handed back to the editor unchanged.
        plan.binding.btnClose.performClick()
        shadowOf(editor).receiveResult(owned, shadowOf(plan).resultCode, shadowOf(plan).resultIntent)
        savedScreen()
        assertEquals(2, pictures.list()!!.size)
    }

    @Test
    fun savedProjectIsOfferedOnTheNextStartOkReopensItsLayersCancelClearsIt() {
        save(R.id.btn_free)
        savedScreen()
        // After a save, the next home start shows a dialog, and its positive button starts the
        // editor with the saved project.
        val home = HomeActivityTest.start()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_positive).performClick()
        val restored = Robolectric.buildActivity(LayerEditorActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        // All three layers must have their bitmaps before their places are compared.
        opened.waitUntil { restored.binding().preview.layerViews.count { it.bitmap != null } == 3 }
        // The same layers in the same places, up to the float rounding of the project's round trip.
        val layers = { activity: LayerEditorActivity ->
            activity.binding().preview.layerViews.map { it.item.title to with(it.transformInfo) { listOf(imageWidth, centerX * 1e4f, centerY * 1e4f, rotation, scaleX).map(Math::round) } }
        }
        assertEquals(layers(editor), layers(restored))

        HomeActivityTest.start()
        // The negative button discards the project, which empties the images folder under
        // filesDir.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_negative).performClick()
        assertTrue(File(editor.filesDir, "images").list().isNullOrEmpty())
    }
}
