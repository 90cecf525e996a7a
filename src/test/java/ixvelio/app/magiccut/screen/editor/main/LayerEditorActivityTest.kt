/*
 * Opens the editor the way a user does, from home's popular templates, and checks its layers,
 * panel rows and preview. The editor field is filled in the field initializer, so every instance
 * (including those made by other test classes) first launches home, taps "Sunset" and waits for
 * its layers. waitUntil and settle are the shared ways of letting background work and its
 * main-thread posts finish. Row lookups go by title through the panel, and layer lookups go
 * through the preview's layer views. Drags are built from synthetic touch events on the preview,
 * with the looper drained after each one.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerItemView
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import premium.ProActivityIntents
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor, opened from home by tapping the free "Sunset" template, used as a user would. */
@RunWith(RobolectricTestRunner::class)
class LayerEditorActivityTest {
    /**
     * The 3 is Sunset's layer count, used as the readiness condition.
     */
    val editor = open("Sunset", 3)
    private val preview = editor.binding().preview
    private val panel = editor.binding().mainMenu.binding.menuRecyclerView

    /** Opens the popular template of that title from home, once its layers are shown. */
    fun open(title: String, layers: Int): LayerEditorActivity {
        // setup runs home through create, start and resume.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = home.requireViewById<RecyclerView>(R.id.recycler_view)
        // Child 3 of the home feed is expected to be the row of popular template cards, and the
        // card is found by its title.
        val cards = feed.getChildAt(3) as ViewGroup
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { it.requireViewById<TextView>(R.id.title).text == title }.performClick()
        val intent = shadowOf(home).nextStartedActivity
        // visible() attaches the window so the editor's views are laid out with real sizes.
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, intent).setup().visible().get()
        // Ready when exactly that many layer views have bitmaps and the loading dialog is not
        // showing; != true counts a null U0 as not showing.
        waitUntil { editor.binding().preview.layerViews.count { it.bitmap != null } == layers && editor.loadingDialog.U0?.isShowing != true }
        return editor
    }

    fun waitUntil(condition: () -> Boolean) {
        // Up to 500 rounds of idling, checking and sleeping 10 ms give about five seconds before
        // failing; idling first runs whatever background threads posted.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("The editor did not get there")
    }

    /** Lets background work, and what it posts to the main thread, run for a while where nothing shows it is done. */
    fun settle() = repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /** Buys pro on the premium screen, the purchase paid by the billing stand-in at this test's call. */
    fun becomePro() {
        val premium = Robolectric.buildActivity(PremiumPlanActivity::class.java, ProActivityIntents.premiumIntent(editor, "test")).setup().get()
        // payNextPurchase makes the next purchase on that screen succeed; the continue tap then
        // buys, and 50 ms of looper time lets the result arrive.
        BillingClient.payNextPurchase(premium)
        premium.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * first throws if no layer has that title.
     */
    private fun layer(title: String): LayerItemView = preview.layerViews.first { it.item.title == title }

    private fun rowTitles() = (0 until panel.childCount).map { panel.getChildAt(it).requireViewById<TextView>(R.id.tv_title).text.toString() }

    private fun clickInRow(title: String, id: Int) {
        // The row is found by its title's position among the attached rows.
        panel.getChildAt(rowTitles().indexOf(title)).requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float, downTime: Long, eventTime: Long = downTime) {
        // eventTime defaults to downTime, as a down event needs.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Drags on the preview from the center of the layer's image by dx, dy. */
    private fun drag(layer: LayerItemView, dx: Float, dy: Float) {
        // The center of mainView is taken from its x, y and size.
        val x = layer.mainView.x + layer.mainView.width / 2f
        val y = layer.mainView.y + layer.mainView.height / 2f
        val time = SystemClock.uptimeMillis()
        touch(preview, MotionEvent.ACTION_DOWN, x, y, time)
        // The move and the up come 50 and 60 ms after the down, at the same offset, so a drag of
        // 0, 0 acts as a tap that only selects the layer.
        touch(preview, MotionEvent.ACTION_MOVE, x + dx, y + dy, time, time + 50)
        touch(preview, MotionEvent.ACTION_UP, x + dx, y + dy, time, time + 60)
    }

    @Test
    fun opensTheTemplateAsLayersPlacedAndSizedOverItsBackgroundAndListsThem() {
        // The panel lists the top layer first and the background last.
        assertEquals(listOf("Summer Sale", "graphic", "Subject", "Background"), rowTitles())
        // Bottom first, as the template lists its concepts, over the background image.
        assertEquals(listOf("Subject", "graphic", "Summer Sale"), preview.layerViews.map { it.item.title })
        assertTrue(preview.backgroundView.drawable != null)
        // 552 wide template: the subject is 300 wide, its box centered at (276, 309).
        val subject = layer("Subject").mainView
        // Template units are scaled by the preview's size; on a 1104 px wide preview, for example,
        // the subject would be 1104 * 300 / 552 = 600 wide.
        assertEquals(preview.width * 300f / 552, subject.width.toFloat(), 1f)
        assertEquals(preview.width * 276f / 552, subject.x + subject.width / 2f, 1f)
        // The template is 686 high.
        assertEquals(preview.height * 309f / 686, subject.y + subject.height / 2f, 1f)
        assertEquals(15f, layer("graphic").mainView.rotation)
        // The opened template is kept as the last project.
        val cached = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", 0).getString("CACHE_TEMPLATE", null)
        // The stored JSON is checked by substring, not parsed.
        assertTrue(cached!!.contains("\"id\":\"popular_sunset\""))
    }

    @Test
    fun eyeHidesAndShowsTheLayer() {
        clickInRow("graphic", R.id.ic_eye)
        assertEquals(View.GONE, layer("graphic").visibility)
        clickInRow("graphic", R.id.ic_eye)
        assertEquals(View.VISIBLE, layer("graphic").visibility)
    }

    @Test
    fun lockedLayerRefusesMovesUntilUnlockedInItsMenu() {
        val subject = layer("Subject")
        clickInRow("Subject", R.id.ic_lock)
        val x = subject.mainView.x
        // The drag also selects the layer, which opens its image menu.
        drag(subject, 20f, 10f)
        // A locked layer keeps its x exactly after a drag of 20, 10.
        assertEquals(x, subject.mainView.x)
        // The drag chose the layer: its menu shows it locked, and unlocks it.
        val lock = editor.binding().imageMenu.requireViewById<View>(R.id.btn_lock)
        assertTrue(lock.isSelected)
        lock.performClick()
        drag(subject, 20f, 10f)
        // Once unlocked, the same drag moves it 20 px, within half a pixel.
        assertEquals(x + 20f, subject.mainView.x, 0.5f)
        assertFalse(editor.findMenuItem(subject.item.layerId)!!.isLocked)
    }

    @Test
    fun rowHeldAndDroppedLowerInThePanelIsDrawnLower() {
        val time = SystemClock.uptimeMillis()
        // The down is held at y 20, on the top row (Summer Sale), for 1000 ms before moving to y
        // 100, so it counts as a long press that drags the row.
        touch(panel, MotionEvent.ACTION_DOWN, 100f, 20f, time)
        touch(panel, MotionEvent.ACTION_MOVE, 100f, 100f, time, time + 1000)
        touch(panel, MotionEvent.ACTION_UP, 100f, 100f, time, time + 1100)
        assertEquals(listOf("graphic", "Subject", "Summer Sale", "Background"), rowTitles())
        // The preview lists layers bottom first, so it shows the panel's new order reversed.
        assertEquals(listOf("Summer Sale", "Subject", "graphic"), preview.layerViews.map { it.item.title })
    }

    @Test
    fun layerIsRemovedFromItsMenuAndAddedBack() {
        // A drag of zero selects Subject and opens its image menu.
        drag(layer("Subject"), 0f, 0f)
        val subject = editor.binding().imageMenu.item
        editor.binding().imageMenu.requireViewById<View>(R.id.btn_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Summer Sale", "graphic", "Background"), rowTitles())
        assertEquals(2, preview.layerViews.size)
        // The menu becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, editor.binding().imageMenu.visibility)

        // addLayer puts the layer back on top: first in the panel and last among the views.
        editor.addLayer(subject)
        waitUntil { preview.layerViews.lastOrNull()?.bitmap != null }
        assertEquals("Subject", rowTitles().first())
        assertEquals("Subject", preview.layerViews.last().item.title)
    }

    @Test
    fun choosingALayerOnThePreviewScrollsThePanelToIt() {
        // The panel is scrolled away first, so a return to 0 shows that choosing Summer Sale, the
        // top row, scrolled it back.
        panel.scrollBy(0, 1000)
        assertNotEquals(0, panel.scrollY)
        drag(layer("Summer Sale"), 0f, 0f)
        // 100 ms of looper time lets the scroll posted after the selection run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, panel.scrollY)
    }

    @Test
    fun previewKeepsTheLatestBackgroundOverAnImageStillLoadingAndABitmapSetAgain() {
        val image = editor.backgroundMenuItem()
        preview.backgroundView.setData(image)
        // An image background is set and then at once replaced by a color with no uri; a null
        // aspectRatio after settling shows the image's late load did not win.
        preview.backgroundView.setData(image.copy(uri = null, color = "#90CAF9"))
        settle()
        assertEquals(null, preview.backgroundView.aspectRatio)
        val subject = layer("Subject").mainView
        // Setting the bitmap the view already holds must leave that bitmap unrecycled.
        subject.setImageBitmap(subject.bitmap)
        assertFalse(subject.bitmap!!.isRecycled)
    }

    /** Removal and reordering find a layer by its id, so a copy from before a change still counts. */
    @Test
    fun panelFindsLayersByIdNotByContent() {
        val controller = EditorMainMenuEpoxyController()
        val first = EditorMenuImageItem(1, Uri.EMPTY)
        val second = EditorMenuImageItem(2, Uri.EMPTY)
        controller.items = listOf(first, second)
        // The refreshed copy differs from second in isShow, so bringToFront(second) with the old
        // copy only works by matching layerId.
        controller.refreshLayer(second.copy(isShow = false))
        controller.bringToFront(second)
        assertEquals(listOf(2, 1), controller.items.map { it.layerId })
        // The list then holds the refreshed second, so removing the original still has to match by
        // id to leave only first.
        controller.removeLayer(second)
        assertEquals(listOf(first), controller.items)
    }
}
