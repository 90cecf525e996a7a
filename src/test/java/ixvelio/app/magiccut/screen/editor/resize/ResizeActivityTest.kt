/*
 * Opens the resize screen from the editor's resize button on Sunset, checks its presets, scale
 * modes and custom size, and then hands its result back to the editor. The fields run in order:
 * the editor is opened, Subject's image view is kept, the resize click's started intent is
 * captured, and ResizeActivity is built from that intent. Results go back to the editor through
 * receiveResult with the same intent, after the looper has run past Done's one-second delay. Cells
 * are read from the attached children of rvTemplates, by title.
 */
package ixvelio.app.magiccut.screen.editor.resize

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivityTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The resize screen, opened from the resize entry of the editor on "Sunset" (552 x 686). */
@RunWith(RobolectricTestRunner::class)
class ResizeActivityTest {
    /**
     * Each instance opens Sunset through a new LayerEditorActivityTest.
     */
    private val editor = LayerEditorActivityTest().editor
    /**
     * Subject's image view is kept so the tests can see how the editor resizes it after a result.
     */
    private val subject = editor.binding().preview.layerViews.first { it.item.title == "Subject" }.mainView
    /**
     * The started intent is kept both to launch ResizeActivity and to route its result back to the
     * editor.
     */
    private val opened = editor.requireViewById<View>(R.id.btn_resize).performClick().let { shadowOf(editor).nextStartedActivityForResult.intent }
    private val resize = Robolectric.buildActivity(ResizeActivity::class.java, opened).setup().visible().get()
    private val preview = resize.binding.preview

    private fun cells() = resize.binding.rvTemplates.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun textsOf(id: Int) = cells().map { it.requireViewById<TextView>(id).text.toString() }

    private fun cell(title: String) = cells()[textsOf(R.id.tv_title).indexOf(title)]

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun typeCustomSize(width: String, height: String) {
        tap(resize.binding.btnCustom)
        // The custom size dialog is the latest dialog shown; its fields are filled as text before
        // OK.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<TextView>(R.id.et_width).text = width
        dialog.requireViewById<TextView>(R.id.et_height).text = height
        tap(dialog.requireViewById(R.id.btn_ok))
    }

    /** Done's message shows for a second before the screen closes with its result, which goes back to the editor. */
    private fun closeAndReturn() {
        // One second of looper time lets the delayed finish run after Done's message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(resize.isFinishing)
        // receiveResult delivers the resize screen's result code and intent to the editor as if it
        // had returned.
        shadowOf(editor).receiveResult(opened, shadowOf(resize).resultCode, shadowOf(resize).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun presetsShowEachTemplateRatioWithItsSizeTheOpenedOneSelected() {
        assertEquals(listOf("Original", "Square", "Portrait", "Story", "Forest"), textsOf(R.id.tv_title))
        assertEquals(listOf("552 x 686", "1080 x 1080", "1080 x 1440", "1080 x 1920", "1200 x 900"), textsOf(R.id.tv_size))
        // Only Original, the opened template's ratio, starts selected.
        assertEquals(listOf(true, false, false, false, false), cells().map { it.isSelected })
        // Every cell has the shape of the tallest ratio (Story's).
        cells().map { it.requireViewById<View>(R.id.tv_title) }.forEach { assertEquals(it.width * 100f / 56, it.height.toFloat(), 1f) }
        // The preview starts at the template's ratio, 552 / 686, about 0.80.
        assertEquals(552f / 686, preview.width.toFloat() / preview.height, 0.01f)
    }

    @Test
    fun presetTapPreviewsItsRatio() {
        tap(cell("Story"))
        // Story gives 1080 / 1920, about 0.56.
        assertEquals(1080f / 1920, preview.width.toFloat() / preview.height, 0.01f)
        assertEquals(listOf(false, false, false, true, false), cells().map { it.isSelected })
    }

    @Test
    fun fillAndFitSetTheScaleMode() {
        // FILL is the starting mode.
        assertEquals("FILL", resize.type)
        tap(resize.binding.btnFit)
        assertEquals("FIT", resize.type)
        assertTrue(resize.binding.btnFit.isSelected && !resize.binding.btnFill.isSelected)
        tap(resize.binding.btnFill)
        assertEquals("FILL", resize.type)
        assertTrue(resize.binding.btnFill.isSelected && !resize.binding.btnFit.isSelected)
    }

    @Test
    fun customSizeFromTheDialogIsPreviewed() {
        typeCustomSize("1200", "600")
        // 1200 x 600 previews at 2:1, which matches no preset, so no cell stays selected.
        assertEquals(AspectRatio(1200, 600), resize.currentAspectRatio)
        assertEquals(2f, preview.width.toFloat() / preview.height, 0.01f)
        assertFalse(cells().any { it.isSelected })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun emptyCustomSizeIsRefused() {
        // An empty width is refused: the dialog stays open and the ratio stays the template's 552
        // x 686.
        typeCustomSize("", "600")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(AspectRatio(552, 686), resize.currentAspectRatio)
    }

    @Test
    fun doneWithANewRatioReturnsItAndTheEditorFitsTheDesignIntoIt() {
        tap(resize.binding.btnFit)
        tap(cell("Square"))
        tap(resize.binding.btnDone)
        // Done first shows the success message and does not finish straight away.
        assertEquals(View.VISIBLE, resize.binding.messageSuccess.visibility)
        assertFalse(resize.isFinishing)
        closeAndReturn()
        assertEquals(Activity.RESULT_OK, shadowOf(resize).resultCode)
        val result = shadowOf(resize).resultIntent.getParcelableExtra<ResizeActivity.ResizeResult>("data")
        // The result carries the old ratio, the new one and the scale mode.
        assertEquals(ResizeActivity.ResizeResult(AspectRatio(552, 686), AspectRatio(1080, 1080), "FIT"), result)
        val square = editor.binding().preview
        assertEquals(AspectRatio(1080, 1080), editor.aspectRatio)
        assertEquals(square.width, square.height)
        // The design, 686 high, now fills the height of the square and is centered across it.
        assertEquals(square.width * 300f / 686, subject.width.toFloat(), 1f)
        assertEquals(square.height * 309f / 686, subject.y + subject.height / 2f, 1f)
        // The subject's center, 276, is the middle of the 552-wide design, which is centered in
        // the square, so it lands at half the square's width.
        assertEquals(square.width / 2f, subject.x + subject.width / 2f, 1f)
    }

    @Test
    fun doneWithTheSameRatioReturnsNothing() {
        // Done with no change still waits the same second, but it returns RESULT_CANCELED and no
        // intent.
        tap(resize.binding.btnDone)
        closeAndReturn()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(resize).resultCode)
        assertNull(shadowOf(resize).resultIntent)
    }

    @Test
    fun closeLeavesTheEditorAsItWas() {
        val width = subject.width
        tap(cell("Story"))
        // Close finishes at once, even after Story was chosen, and the editor keeps its ratio and
        // the subject's width.
        tap(resize.binding.btnClose)
        assertTrue(resize.isFinishing)
        shadowOf(editor).receiveResult(opened, shadowOf(resize).resultCode, shadowOf(resize).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AspectRatio(552, 686), editor.aspectRatio)
        assertEquals(width, subject.width)
    }
}
