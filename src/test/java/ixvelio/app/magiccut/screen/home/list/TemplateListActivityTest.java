/*
 * Drives the template list the way a user reaches it, by tapping see-all on home's Popular row,
 * and checks its chips, grid, scrolling and taps. open() builds the screen for every test, then
 * waits for the delayed category selection. Chip selection runs in the background through the
 * activity's loader, so each action that scrolls is followed by settle(), which waits for that
 * loader before the test reads the views. The helpers find chips and cards by their title text, so
 * the checks depend on titles, not on positions.
 */
package ixvelio.app.magiccut.screen.home.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import home.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The template list, opened from home's see-all of the Popular row and tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class TemplateListActivityTest {
    private static TemplateListActivity open() {
        Activity home = HomeActivityTest.start();
        // The home list's fourth child is taken as the Popular row; if home's rows are reordered,
        // this picks a different row.
        ViewGroup popularRow = (ViewGroup) ((ViewGroup) home.findViewById(R.id.recycler_view)).getChildAt(3);
        // The row's fifth child is the see-all control. The Intent that tapping it produces is
        // started as the list activity, and the cast fails if any other screen opens.
        TemplateListActivity list = (TemplateListActivity) HomeActivityTest.start(HomeActivityTest.tapped(home, popularRow.getChildAt(4)));
        // The first settle lets the start's own loader finish. Without it, the 200 ms step below
        // could run while that selection is still under way.
        settle(list);
        // The chosen category is selected 200 ms after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle(list);
        return list;
    }

    /** Lets the category selection that a scroll starts (in the background) finish. */
    private static void settle(TemplateListActivity list) {
        // Each round runs the main looper's pending work and then parks the thread for 5 ms, so
        // the background loader gets time to progress between idles. The do-while runs at least
        // once, even when no loader exists yet.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
        } while (list.loader != null && !list.loader.isCompleted());
        // A last idle delivers any work the completed loader posted back to the main thread, such
        // as the chip highlight.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup chips(Activity list) {
        return list.findViewById(R.id.category_list);
    }

    private static ViewGroup grid(Activity list) {
        return list.findViewById(R.id.template_list);
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.title)).getText().toString();
    }

    private static String selectedChip(Activity list) {
        String selected = null;
        for (int i = 0; i < chips(list).getChildCount(); i++) {
            if (chips(list).getChildAt(i).isSelected()) {
                // At most one chip may be selected: a second selected chip finds `selected`
                // already set and fails here.
                assertEquals(null, selected);
                selected = title(chips(list).getChildAt(i));
            }
        }
        return selected;
    }

    private static View card(Activity list, String title) {
        for (int i = 0; i < grid(list).getChildCount(); i++) {
            if (title(grid(list).getChildAt(i)).equals(title)) {
                return grid(list).getChildAt(i);
            }
        }
        // A missing card fails the test at once instead of returning null, so callers can use the
        // result directly.
        throw new AssertionError("No card " + title);
    }

    /** A finger drawn fast up the grid by dy pixels (down for a negative dy). */
    private static void drag(View view, int dy) {
        // All three events share one start time and are 1 ms apart, so a drag of 2000 px over 2 ms
        // reads as a very fast swipe, and the grid flings rather than just moving with the finger.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves to y - dy: a positive dy moves it up, which scrolls the content toward
        // its end.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 2, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    @Test
    public void chipsShowEveryCategoryWithTheChosenOneSelectedAndTheGridAllTemplates() {
        TemplateListActivity list = open();
        // Three chips for the categories, with Popular chosen from home. The grid holds every
        // category's templates together, 13 cards from "Square" to "Clean story", rather than only
        // the chosen category.
        assertEquals(3, chips(list).getChildCount());
        assertEquals("Basic", title(chips(list).getChildAt(0)));
        assertEquals("White", title(chips(list).getChildAt(2)));
        assertEquals("Popular", selectedChip(list));
        assertEquals(13, grid(list).getChildCount());
        assertEquals("Square", title(grid(list).getChildAt(0)));
        assertEquals("Clean story", title(grid(list).getChildAt(12)));
    }

    @Test
    public void chipTapScrollsTheGridToThatCategory() {
        TemplateListActivity list = open();
        chips(list).getChildAt(2).performClick();
        settle(list);
        assertEquals("White", selectedChip(list));
        View firstWhite = card(list, "Clean square");
        // Both bounds together require the first White card to lie wholly inside the visible
        // window of the grid.
        assertTrue(firstWhite.getTop() >= grid(list).getScrollY());
        assertTrue(firstWhite.getBottom() <= grid(list).getScrollY() + grid(list).getHeight());
    }

    @Test
    public void scrollingTheGridSelectsTheChipOfTheCategoryInView() {
        TemplateListActivity list = open();
        // A 2000 px fling is expected to reach the end of the grid, where the White category is in
        // view.
        drag(grid(list), 2000);
        // The scroll is read before settle, so the next check can show that the chip selection
        // left the grid where the fling put it.
        int end = grid(list).getScrollY();
        settle(list);
        assertEquals("White", selectedChip(list));
        // The selection scrolls the chips, not the grid.
        assertEquals(end, grid(list).getScrollY());
        drag(grid(list), -2000);
        settle(list);
        // A fling back of the same size returns the grid to the top, where Basic, the first
        // category, is selected.
        assertEquals(0, grid(list).getScrollY());
        assertEquals("Basic", selectedChip(list));
    }

    @Test
    public void freeTemplateOpensTheEditorAndProTemplateThePremiumScreen() {
        TemplateListActivity list = open();
        // The Intent that tapping the card starts is what the test inspects; the test's own code
        // never starts the editor or the premium screen.
        Intent editor = HomeActivityTest.tapped(list, card(list, "Sunset"));
        assertEquals(LayerEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The template handed to the editor under "data" is the tapped card's, found by its id.
        assertEquals("popular_sunset", editor.<Template>getParcelableExtra("data").getId());

        Intent premium = HomeActivityTest.tapped(list, card(list, "Studio"));
        assertEquals(PremiumPlanActivity.class.getName(), premium.getComponent().getClassName());
    }

    @Test
    public void customSizeTemplateAsksForTheSizeAndOpensTheEditorAtIt() {
        TemplateListActivity list = open();
        // Tapping Custom is expected to start no activity, because the size dialog comes first.
        assertEquals(null, HomeActivityTest.tapped(list, card(list, "Custom")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No size yet: the dialog stays.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_width)).setText("800");
        ((EditText) dialog.findViewById(R.id.et_height)).setText("600");
        // The OK tap that carries a valid width and height is the one that starts the editor, with
        // the typed 800 x 600 as the template's aspect ratio.
        Intent editor = HomeActivityTest.tapped(list, dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
        Template template = editor.getParcelableExtra("data");
        assertEquals("custom_size", template.getId());
        assertEquals(800, template.getAspectRatio().getWidth());
        assertEquals(600, template.getAspectRatio().getHeight());
    }

    @Test
    public void backClosesTheList() {
        TemplateListActivity list = open();
        list.findViewById(R.id.ib_back).performClick();
        assertTrue(list.isFinishing());
    }
}
