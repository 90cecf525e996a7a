/*
 * Drives the developer tools screen end to end against a local template API server that each test
 * instance starts. The init block writes the server's URL into the snap_edit preferences under
 * TemplateRepository.API_URL before the activity is started, and the server is stopped after each
 * test. Input goes into the edit box and through the open button. Outcomes are read from the next
 * started activity, the latest toast, the clipboard, the upload directory and the log buffer.
 */
package ixvelio.app.magiccut.screen.developer

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import app.developer.DevelopCacheUtils
import app.developer.ImageSize
import app.developer.OptimizeImageJob
import config.RemoteSettings
import ixvelio.app.magiccut.StartApp
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.util.LogBuffer
import java.io.File
import java.nio.file.Files
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.TemplateRepository
import server.LocalApiServer
import server.TemplateRoutes

/** The developer tools, started by their intent, against the local template API. */
@RunWith(RobolectricTestRunner::class)
class DeveloperActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each instance gets a fresh temporary directory, and the optimise test counts its entries, so
     * it has to start empty.
     */
    private val uploads = Files.createTempDirectory("uploads").toFile()
    private val server = TemplateRoutes.addTo(LocalApiServer(), File("src/main/assets/remote_config.json"), uploads).start()
    private val developer: DeveloperActivity

    init {
        // commit() writes synchronously, so the URL is stored before the activity is created on
        // the next line; apply() could leave the write pending.
        app.getSharedPreferences("snap_edit", 0).edit().putString(TemplateRepository.API_URL, server.url()).commit()
        developer = StartApp.start(Intent(app, DeveloperActivity::class.java)) as DeveloperActivity
    }

    @After
    fun stopServer() = server.stop()

    private fun waitUntil(condition: () -> Boolean) {
        // The loop polls up to 500 times. Each round idles the main looper so posted callbacks
        // run, then sleeps 10 ms so background work can progress, which gives about five seconds
        // before it fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("It did not happen")
    }

    private fun open(text: String) {
        developer.binding.editText.setText(text)
        developer.binding.btnOpen.performClick()
    }

    private fun startedEditor(): Template {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one has to be
        // captured into intent inside the lambda.
        waitUntil { shadowOf(developer).nextStartedActivity?.also { intent = it } != null }
        assertEquals(LayerEditorActivity::class.java.name, intent!!.component!!.className)
        // The editor receives the template as a Parcelable extra named data.
        return intent!!.getParcelableExtra("data")!!
    }

    @Test
    fun templateUrlOfTheLocalApiOpensTheEditorWithThatTemplate() {
        open(server.url() + "templates/popular_sunset")
        val template = startedEditor()
        assertEquals("popular_sunset", template.id)
        assertEquals(3, template.concepts.size)
    }

    @Test
    fun unknownIdShowsTheErrorToast() {
        open(server.url() + "templates/missing")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // For an id the server does not know, the 404 surfaces as the exception's string in the
        // toast, and no editor is started.
        assertEquals("retrofit2.HttpException: HTTP 404 Not Found", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(developer).nextStartedActivity)
    }

    @Test
    fun pastedJsonOpensTheEditorAndMalformedJsonIsRefused() {
        open("""{"id":"pasted","aspect_ratio":{"width":4,"height":5},"background":{"background_color":"#FFFFFF"}}""")
        assertEquals("pasted", startedEditor().id)
        // The refusal is checked without waitUntil, so the toast for the malformed text must
        // already be shown when the click returns.
        open("""{"id": """)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("com.google.gson.JsonSyntaxException"))
        assertNull(shadowOf(developer).nextStartedActivity)
    }

    @Test
    fun copyLogsPutsTheVersionAndTheLogLinesOnTheClipboard() {
        Logger.tag("Optimize")
        Logger.debug("TemplateID: popular_sunset")
        // The button is found by its visible label, because texts walks every TextView under the
        // decor view.
        texts(developer).first { it.text == "Copy logs" }.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // The clip label carries the app name and version, and the clip text ends with the latest
        // log line in the form tag: message.
        assertEquals("Magic Cut - version: 226", clip.description.label)
        assertTrue(clip.getItemAt(0).text.endsWith("Optimize: TemplateID: popular_sunset"))
        assertEquals("Logs were copied to the clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun optimiseScreenClearsTheCacheThenCopiesMeasuresAndUploadsEachImage() {
        // The file is written before the optimise screen starts and must be gone afterwards, which
        // shows that the cache is cleared first.
        val stale = File(DevelopCacheUtils.getCacheDir(), "stale.png").apply { writeText("old") }
        developer.binding.btnOptimize.performClick()
        val screen = StartApp.start(shadowOf(developer).nextStartedActivity) as TemplateOptimizeActivity
        // Background, subject and star are each uploaded at two sizes, so six files in the upload
        // directory mark the end of the job.
        waitUntil { uploads.list()!!.size == 6 }
        assertFalse(stale.exists())
        val names = listOf("temp_background_138.png", "temp_background_50.png", "temp_subject_100.png", "temp_subject_50.png", "temp_star_40.png", "temp_star_50.png")
        assertEquals(names.sorted(), uploads.list()!!.sorted())
        for (name in names) {
            // getCacheDir() is joined to the name by plain string concatenation, so it must end
            // with a separator, and each upload must match its cached copy byte for byte.
            assertTrue(File(uploads, name).readBytes().contentEquals(File(DevelopCacheUtils.getCacheDir() + name).readBytes()))
        }
        val rows = texts(screen).map { it.text.toString() }
        // Each row reads as template id, role, width x height and size in kb; the size is matched
        // by \d+, so only the dimensions are fixed.
        assertTrue(rows.toString(), rows.any { it.matches(Regex("popular_sunset background: 138x172 - \\d+kb")) })
    }

    @Test
    fun oversizedImageIsLoggedWithItsTemplateAndLinks() {
        val template = RemoteSettings.getTemplateCategories().flatMap { it.items.orEmpty() }.first { it.id == "popular_sunset" }
        val image = template.background.image!!
        // The source is 2100 * 1024 seeded random bytes, so its kb size is known and, as the
        // expected log shows, counts as oversized; the fixed seed keeps every run identical.
        val source = File(app.cacheDir, "large.png").apply { writeBytes(Random(1).nextBytes(2100 * 1024)) }
        val size = mutableStateOf<ImageSize?>(null)
        val thumbnail = mutableStateOf(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)
        // runBlocking waits for the suspending run, so size, thumbnail and the log hold their
        // final values when the asserts read them.
        runBlocking {
            OptimizeImageJob(BitmapDrawable(app.resources, bitmap), true, Uri.fromFile(source), image, template, "background",
                Uri.parse(image.originPath), size, thumbnail).run()
        }
        // ImageSize holds the file size in kb and the drawable's pixel size: 2100 from the 2100 *
        // 1024 bytes, and 600x300 from the bitmap.
        assertEquals(ImageSize(2100, 600, 300), size.value)
        assertEquals(25, thumbnail.value.height)
        // The log entry lists the origin and CDN links, the template id, the template's aspect in
        // units and the image's role, pixel size and kb size, followed by a blank line.
        assertEquals("Optimize: Origin Link: file:///android_asset/templates/sunset/background.png\n" +
            "CDN Link: file:///android_asset/templates/sunset/background.png\nTemplateID: popular_sunset\n" +
            "Aspect Ratio: 552x686\nImage Info: background 600x300 - 2100kb\n\n  ", LogBuffer.logs.last())
    }

    private fun texts(activity: Activity): List<TextView> = views(activity.window.decorView).filterIsInstance<TextView>()

    /**
     * The walk is depth-first with the parent before its children, and the root itself is
     * included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
