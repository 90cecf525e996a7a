/*
 * Tests the editor's sub-menus on the subject and text layers of the Sunset template, reusing
 * LayerEditorActivityTest for the opened editor and for its becomePro and waitUntil helpers. Every
 * action goes through the views a user would touch. choose clicks a row in the layer panel, open
 * then taps a button in the image menu and returns the one visible menu, swatch clicks a palette
 * colour, and slide sends touch events to a slider. After each action the main looper is idled for
 * 50 ms. Results are read both from the editor's menu item via findMenuItem and from the layer
 * view in the preview, and the two must agree.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import java.time.Duration
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerItemView
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The editor's sub-menus, from the "Sunset" template with a layer chosen in the panel. */
@RunWith(RobolectricTestRunner::class)
class EditorSubMenuTest {
    private val opened = LayerEditorActivityTest()
    private val editor = opened.editor
    private val binding = editor.binding()
    private val panel = binding.mainMenu.binding.menuRecyclerView
    /**
     * It is the same colour as the #FA3232 swatch, kept as an int so it can be compared with
     * stored colours.
     */
    private val red = Color.parseColor("#FA3232")

    /**
     * idleFor advances the looper clock by 50 ms, which runs delayed work as well as posted work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun layer(title: String): LayerItemView = binding.preview.layerViews.first { it.item.title == title }

    private fun choose(title: String) {
        (0 until panel.childCount).map { panel.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.tv_title).text == title }.performClick()
        idle()
    }

    private fun tap(root: View, id: Int) {
        root.requireViewById<View>(id).performClick()
        idle()
    }

    /** Chooses the subject and opens one of its sub-menus from its menu. */
    private fun open(button: Int): View {
        choose("Subject")
        tap(binding.imageMenu, button)
        // Exactly one child of the menu layout must be visible after the tap, and single fails on
        // none or on several.
        return (0 until binding.editorMenuLayout.childCount).map { binding.editorMenuLayout.getChildAt(it) }.single { it.visibility == View.VISIBLE }
    }

    /** The palette's swatch of color (the first swatch opens the picker). */
    private fun swatch(menu: View, color: String) {
        // The text colour menu names its palette text_palette, and the other menus name theirs
        // palette.
        val palette = menu.requireViewById<ViewGroup>(if (menu == binding.textColorMenu) R.id.text_palette else R.id.palette)
        (0 until palette.childCount).map { palette.getChildAt(it) }.first { (it.background as? android.graphics.drawable.ColorDrawable)?.color == Color.parseColor(color) }.performClick()
        idle()
    }

    /** Drags the slider's thumb to fraction of its track, as a finger would. */
    private fun slide(menu: View, id: Int, fraction: Float) {
        val slider = menu.requireViewById<SeekBar>(id)
        // The x lies the given fraction across the track between the paddings. For example, a 500
        // px bar with 20 px padding on each side at 0.5 gives 20 + 0.5 * 460 = 270.
        val x = slider.paddingLeft + fraction * (slider.width - slider.paddingLeft - slider.paddingRight)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // Down, move and up all happen at one point and one time, at half the slider's height.
            slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, slider.height / 2f, 0))
        }
        idle()
    }

    private fun subject() = editor.findMenuItem(layer("Subject").item.layerId)!!

    @Test
    fun lockedSubMenusRefuseChangesShowTheirPromptAndLeadToThePremiumScreen() {
        val outlineMenu = open(R.id.btn_outline)
        // Without pro, colour and size changes are refused, and both the menu item and the layer
        // view keep the same outline.
        swatch(outlineMenu, "#FA3232")
        slide(outlineMenu, R.id.slider_size, 0.9f)
        assertEquals(subject().outline, layer("Subject").outline)
        // 45 is what 0.9 on the size slider would give, since 0.5 gives 25 further on, and it must
        // not be applied.
        assertTrue(subject().outline.color != red && subject().outline.size != 45)
        assertEquals(View.VISIBLE, outlineMenu.requireViewById<View>(R.id.tv_locked).visibility)
        tap(outlineMenu, R.id.tv_locked)
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)

        // Done closes the outline menu before the shadow menu is opened.
        tap(outlineMenu, R.id.btn_done)
        val shadowMenu = open(R.id.btn_shadow)
        val shadow = subject().shadow
        slide(shadowMenu, R.id.slider_blur, 0.5f)
        assertEquals(shadow, subject().shadow)
        assertEquals(View.VISIBLE, shadowMenu.requireViewById<View>(R.id.tv_locked).visibility)
    }

    @Test
    fun outlineColourSizeAndBlurChangeTheLayersOutline() {
        opened.becomePro()
        val menu = open(R.id.btn_outline)
        swatch(menu, "#FA3232")
        slide(menu, R.id.slider_size, 0.5f)
        slide(menu, R.id.slider_blur, 0.4f)
        val outline = subject().outline
        // Red comes from the swatch, 25 from size at 0.5 and 10 from blur at 0.4.
        assertEquals(listOf(red, 25, 10), listOf(outline.color, outline.size, outline.blur))
        assertEquals(outline, layer("Subject").outline)
        opened.waitUntil { layer("Subject").outlineView.bitmap != null }
        assertEquals(View.GONE, menu.requireViewById<View>(R.id.tv_locked).visibility)
    }

    @Test
    fun shadowColourIntensityBlurDistanceAndDirectionChangeTheLayersShadow() {
        opened.becomePro()
        val menu = open(R.id.btn_shadow)
        swatch(menu, "#4481F8")
        slide(menu, R.id.slider_intensity, 0.8f)
        slide(menu, R.id.slider_blur, 0.6f)
        slide(menu, R.id.slider_distance, 0.3f)
        slide(menu, R.id.slider_direction, 0.75f)
        val shadow = subject().shadow
        val values = listOf(R.id.slider_intensity, R.id.slider_blur, R.id.slider_distance, R.id.slider_direction).map { menu.requireViewById<Slider>(it).value }
        // Intensity 0.8 gives 80, blur 0.6 gives 30, distance 0.3 gives 30 and direction 0.75
        // gives 90.
        assertEquals(listOf(80, 30, 30, 90), values.map { it.roundToInt() })
        // Colour, intensity and blur are stored as ints rounded from the slider values, while
        // distance and direction keep the slider's float values.
        assertEquals(listOf(Color.parseColor("#4481F8"), values[0].roundToInt(), values[1].roundToInt()), listOf(shadow.color, shadow.intensity, shadow.blur))
        assertEquals(listOf(values[2], values[3]), listOf(shadow.distance, shadow.direction))
        assertEquals(shadow, layer("Subject").shadow)
        opened.waitUntil { layer("Subject").shadowView.bitmap != null }

        // The direction changes again, and the offset check must hold for the new value.
        slide(menu, R.id.slider_direction, 0.5f)
        assertShadowOffset()
    }

    /** On the 552x686 template the shadow lies its distance away, in the template's units, across and down. */
    private fun assertShadowOffset() {
        // units converts template units to preview pixels, as the layer view's width over the
        // template width in units; for example, 1104 px over 552 gives 2 px per unit.
        val units = layer("Subject").width / subject().transformInfo.aspectWidth
        val main = layer("Subject").mainView
        val below = layer("Subject").shadowView
        // The shadow view's centre minus the main view's centre must equal distanceX and distanceY
        // in pixels, within half a pixel.
        assertEquals(subject().shadow.distanceX * units, below.x + below.width / 2f - main.x - main.width / 2f, 0.5f)
        assertEquals(subject().shadow.distanceY * units, below.y + below.height / 2f - main.y - main.height / 2f, 0.5f)
    }

    @Test
    @Config(qualifiers = "w400dp-h900dp")
    fun shadowKeepsItsOffsetWhileAMenuChangesThePreviewsSize() {
        opened.waitUntil { layer("Subject").shadowView.bitmap != null }
        val width = binding.preview.width
        assertShadowOffset()
        val menu = open(R.id.btn_outline)
        assertTrue(binding.preview.width < width)
        assertShadowOffset()
        tap(menu, R.id.btn_done)
        assertShadowOffset()
    }

    @Test
    fun transformMovesScalesAndTurnsTheLayer() {
        val view = layer("Subject").mainView
        val menu = open(R.id.btn_transform)
        // On the x slider, 0.25 gives centreX 0.25, rotation at 0.625 gives 45 degrees and scale
        // at 0.5 gives about 1.55.
        slide(menu, R.id.slider_x, 0.25f)
        slide(menu, R.id.slider_scale, 0.5f)
        slide(menu, R.id.slider_rotation, 0.625f)
        val info = subject().transformInfo
        assertEquals(listOf(0.25f, 45f), listOf(info.centerX, info.rotation))
        assertEquals(1.55f, info.scaleX, 0.01f)
        // centreX is a fraction of the preview width, so the view's centre must sit a quarter of
        // the way across.
        assertEquals(binding.preview.width * 0.25f, view.x + view.width / 2f, 1f)
        assertEquals(listOf(45f, info.scaleX), listOf(view.rotation, view.scaleX))
        tap(menu, R.id.btn_done)
        assertEquals(View.VISIBLE, binding.imageMenu.visibility)
        // Done must bring back both the image menu and the default menu.
        assertEquals(binding.editorMenuLayout.defaultMenu.visibility, View.VISIBLE)
    }

    @Test
    fun textLayersColourChangesFromThePaletteAndThePicker() {
        choose("Summer Sale")
        val menu = binding.textColorMenu
        assertEquals(View.VISIBLE, menu.visibility)
        swatch(menu, "#FA3232")
        // The colour is read through a lambda, so each poll sees the layer item's current value.
        val text = { (layer("Summer Sale").item as EditorMenuTextItem).textItem.textColor }
        opened.waitUntil { text() == red }
        assertEquals(red, (editor.findMenuItem(layer("Summer Sale").item.layerId) as EditorMenuTextItem).textItem.textColor)

        // The first swatch of the text palette opens the colour picker dialog.
        menu.requireViewById<ViewGroup>(R.id.text_palette).getChildAt(0).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog().requireViewById<View>(android.R.id.content)
        // A third of the hue track is 120 degrees, which is pure green in HSV, so green must reach
        // 255 and red 0.
        slide(picker, R.id.slider_hue, 1f / 3)
        tap(picker, R.id.btn_done)
        opened.waitUntil { Color.green(text()) == 255 && Color.red(text()) == 0 }
    }

    @Test
    fun addTextShowsTheStylesAndATappedStyleIsSelectedAndAddedAsATextLayer() {
        tap(binding.root, R.id.btn_add_text)
        val grid = binding.addTextMenu.requireViewById<ViewGroup>(R.id.rv_styles)
        // Six styles are shown, and the second one, Bold, is tapped.
        assertEquals(6, grid.childCount)
        grid.getChildAt(1).performClick()
        idle()
        assertTrue(grid.getChildAt(1).isSelected)
        // The new text item comes first in the editor's item list, while its view is the last
        // layer view in the preview.
        val added = editor.editorData().items.first() as EditorMenuTextItem
        assertEquals(listOf("Bold", Typeface.BOLD, Color.WHITE), listOf(added.textItem.text, added.textItem.textStyle, added.textItem.textColor))
        opened.waitUntil { binding.preview.layerViews.last().bitmap != null }
        assertNotNull(layer("Bold"))
    }
}
