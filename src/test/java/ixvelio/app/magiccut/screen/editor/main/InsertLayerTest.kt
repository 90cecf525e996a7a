/*
 * Checks the graphic and background grids that the Insert and Background buttons open in the
 * editor, acting only through views. Each test starts from a fresh LayerEditorActivityTest, whose
 * construction opens "Sunset" with its three layers. open taps a button and waits until the grid
 * has tiles. Taps and synthetic drags drain the main looper after every event, so assertions see
 * the settled views. Results are read back through the editor's item list, preview layer views and
 * started activities.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's insert menus (Insert, Background), opened in the editor of "Sunset", used as a user would. */
@RunWith(RobolectricTestRunner::class)
class InsertLayerTest {
    /**
     * The helper instance supplies the opened editor and waitUntil.
     */
    private val opened = LayerEditorActivityTest()
    private val editor = opened.editor
    private val strip get() = editor.requireViewById<EpoxyRecyclerView>(R.id.rcv_category)
    private val grid get() = editor.requireViewById<EpoxyRecyclerView>(R.id.rcv_list)

    private fun open(button: View) {
        tap(button)
        // Elvis binds tighter than >, so a grid that is not inflated yet counts as 0 children and
        // the wait continues.
        opened.waitUntil { editor.findViewById<EpoxyRecyclerView>(R.id.rcv_list)?.childCount ?: 0 > 0 }
    }

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun titles(list: EpoxyRecyclerView) = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.title).text.toString() }

    /**
     * single throws unless exactly one category is selected, so every check also proves the
     * selection is exclusive.
     */
    private fun selectedCategory() = titles(strip)[(0 until strip.childCount).single { strip.getChildAt(it).isSelected }]

    private fun dragGrid(dy: Float) {
        val time = SystemClock.uptimeMillis()
        // The finger goes down at y 500 and moves 10 px, then dy further before lifting; a
        // positive dy moves it up, scrolling toward the end of the grid.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 490f, MotionEvent.ACTION_MOVE to 490f - dy, MotionEvent.ACTION_UP to 490f - dy)) {
            // Every event shares the same down and event time, and each one is followed by a
            // looper idle.
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun layers() = editor.editorData().items

    @Test
    fun insertShowsTheGraphicCategoriesOverTheirShapes() {
        open(editor.binding().btnInsert)
        // All seven category titles are laid out in the strip at once.
        assertEquals(listOf("Sharps", "Tags", "Stickers", "3D objects", "Accessories", "Emojis", "Arrows"), titles(strip))
        // 14 is the number of attached tiles, not the number of all shapes.
        assertEquals(14, grid.childCount)
    }

    @Test
    fun categoryTapScrollsTheGridToItsShapes() {
        open(editor.binding().btnInsert)
        // Child 6 is Arrows, the last category.
        tap(strip.getChildAt(6))
        assertEquals("Arrows", selectedCategory())
        // A far category is jumped to: the grid ends on the row before the arrows' last one (the
        // end of the last whole row up to it, index 11 with 4 columns).
        val target = grid.getChildAt(11)
        assertEquals(target.bottom + grid.paddingBottom, grid.scrollY + grid.height)
    }

    @Test
    fun scrollingTheGridSelectsTheCategoryInSight() {
        open(editor.binding().btnInsert)
        // A 1000 px drag reaches the last category, and -1000 goes back to the first.
        dragGrid(1000f)
        assertEquals("Arrows", selectedCategory())
        dragGrid(-1000f)
        assertEquals("Sharps", selectedCategory())
    }

    @Test
    fun freeShapeTapAfterAnAddedTextAddsAGraphicLayerOnTopWithAnIdOfItsOwn() {
        tap(editor.requireViewById(R.id.btn_add_text))
        // A text layer with style 1 is added first; the later check finds it under the title Bold.
        tap(editor.binding().addTextMenu.requireViewById<ViewGroup>(R.id.rv_styles).getChildAt(1))
        open(editor.binding().btnInsert)
        tap(grid.getChildAt(0))
        // Five items: Sunset's three, the text and the new graphic.
        opened.waitUntil { layers().size == 5 && editor.binding().preview.layerViews.last().bitmap != null }
        val added = layers().first() as EditorMenuImageItem
        assertEquals("Sharp 8", added.title)
        assertTrue(added.isShape)
        // The layerId of the top view matching the new item shows that the graphic got its own id.
        assertEquals(added.layerId, editor.binding().preview.layerViews.last().item.layerId)
        assertEquals(View.GONE, editor.binding().insertMenu.visibility)
        // The eye of the graphic's row hides the graphic, not the text added before it.
        tap(editor.binding().mainMenu.binding.menuRecyclerView.getChildAt(0).requireViewById(R.id.ic_eye))
        val visibility = { title: String -> editor.binding().preview.layerViews.first { it.item.title == title }.visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(visibility("Sharp 8"), visibility("Bold")))
    }

    @Test
    fun shapePickedToReplaceALayerTakesItsPlace() {
        val panel = editor.binding().mainMenu.binding.menuRecyclerView
        // Row 2 is Subject, which opens the image menu on it.
        tap(panel.getChildAt(2))
        val subject = editor.binding().imageMenu.item
        assertEquals("Subject", subject.title)
        open(editor.binding().imageMenu.requireViewById(R.id.btn_replace))
        // Tile 2 is the shape titled New tag 1.
        tap(grid.getChildAt(2))
        opened.waitUntil { (editor.findMenuItem(subject.layerId) as EditorMenuImageItem).isShape }
        val replaced = editor.findMenuItem(subject.layerId) as EditorMenuImageItem
        assertEquals("New tag 1", replaced.title)
        assertEquals(subject.transformInfo, replaced.transformInfo)
        // Still three layers, so the shape replaced Subject instead of being added.
        assertEquals(3, layers().size)
    }

    @Test
    fun proShapeOpensThePremiumScreenAndAddsNothing() {
        open(editor.binding().btnInsert)
        // The pro badge is hidden on tile 0 and shown on tile 1, so tile 1 is a pro shape.
        assertEquals(View.GONE, grid.getChildAt(0).requireViewById<View>(R.id.im_pro).visibility)
        assertEquals(View.VISIBLE, grid.getChildAt(1).requireViewById<View>(R.id.im_pro).visibility)
        tap(grid.getChildAt(1))
        val premium = shadowOf(editor).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        // The premium screen is told where it was opened from.
        assertEquals("editor_pro_item", premium.getStringExtra("source"))
        assertEquals(3, layers().size)
    }

    @Test
    fun proShapeIsAddedOncePurchasedOnThePremiumScreen() {
        open(editor.binding().btnInsert)
        tap(grid.getChildAt(1))
        // A RESULT_OK from the premium screen is fed back to the editor as if the purchase went
        // through.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivity, Activity.RESULT_OK, Intent())
        opened.waitUntil { layers().size == 4 }
        // The pro tile's shape, Sharp 1, ends up as the top item.
        assertEquals("Sharp 1", layers().first().title)
    }

    @Test
    fun collectionBackgroundTapSetsTheBackground() {
        open(editor.binding().btnBackground)
        // The background grid has 16 attached tiles, and tile 10's image is the one checked by
        // file name.
        assertEquals(16, grid.childCount)
        tap(grid.getChildAt(10))
        opened.waitUntil { editor.backgroundMenuItem().uri.toString().endsWith("jon-lark-zndRuT8ztME-unsplash.jpg") }
        // The preview's background is awaited separately, since it can update after the menu item
        // does.
        opened.waitUntil { editor.binding().preview.backgroundView.backgroundItem?.uri == editor.backgroundMenuItem().uri }
    }
}
