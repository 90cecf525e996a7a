/*
 * Tests onboarding as it is reached on a first run: the launcher activity is started and the
 * activity it opens must be onboarding. Each test gets its own onboarding through the field
 * initializer, because JUnit builds a new instance for every test. views() walks the whole screen
 * in order, texts() keeps its non-button text and tap() clicks a button by its label, so checks
 * follow what a user reads. A shared check confirms that leaving onboarding finishes it and starts
 * home flagged as coming from onboarding, and an @After step waits for the background "shown"
 * record, so no test sees another's write.
 */
package ixvelio.app.magiccut.screen.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.StartApp;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Onboarding, reached from the app's start on a first run: its pages, Next, Skip and Back. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity, as the launcher does. */
    private Activity startApp() {
        // The launch intent comes from the package manager for this app, so the test starts
        // whichever activity the manifest marks as the launcher.
        return StartApp.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The activity that the given one started, started in turn. */
    private static Activity next(Activity activity, Class<?> expected) {
        // The started intent is taken off the shadow's queue, so a second call returns the
        // activity started after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return StartApp.start(intent);
    }

    /**
     * Built before each test runs: the app is started and its first started activity must be
     * onboarding, or construction fails.
     */
    private final Activity onboarding = next(startApp(), OnboardingActivity.class);

    /** The views of the screen, in order. */
    private List<View> views() {
        List<View> views = new ArrayList<>();
        collect(onboarding.findViewById(android.R.id.content), views);
        return views;
    }

    /**
     * Pre-order, depth-first: a parent is listed before its children, and children keep their
     * layout order, so positions in the list are stable for a given layout.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : views()) {
            // Button extends TextView, so buttons are excluded explicitly; otherwise "Next" and
            // "Skip" would appear among the page texts.
            if (view instanceof TextView && !(view instanceof Button)) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private void tap(String label) {
        for (View view : views()) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                view.performClick();
                // Idling runs whatever the click posted, such as a page change or starting home,
                // before the test reads the screen.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No button " + label);
    }

    /** Onboarding has finished and started home as arriving from onboarding; that home is returned. */
    private Activity assertWentHome() {
        assertTrue(onboarding.isFinishing());
        // peek leaves the intent queued, so next() below can still take it and start home.
        Intent home = shadowOf(onboarding).peekNextStartedActivity();
        assertTrue(home.getBooleanExtra("KEY_FROM_ONBOARDING", false));
        return next(onboarding, HomeActivity.class);
    }

    @Test
    public void firstPageShowsItsTitleDescriptionAndImage() {
        assertEquals(List.of("Remove the background", "Cut the subject out of any photo in one tap."), texts());
        // Index 3 in pre-order is taken as the page image, which holds only while the layout keeps
        // its current nesting.
        ImageView image = (ImageView) views().get(3);
        assertEquals(R.drawable.onboarding_page_1, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextShowsPagesTwoAndThreeAndTheLastNextGoesHome() {
        tap("Next");
        assertEquals(List.of("Start from a template", "Place your cutout on ready-made designs."), texts());
        tap("Next");
        assertEquals(List.of("Make it yours", "Add text, shadows and outlines, then save and share."), texts());
        assertFalse(onboarding.isFinishing());
        tap("Next");
        assertWentHome();
    }

    @Test
    public void skipGoesHomeWhichShowsItsInstructionDialog() {
        tap("Next");
        tap("Skip");
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Analytics");
        // Only the last "Analytics" log entry is checked, which must be the skip event for the
        // page shown, so earlier events do not matter.
        assertEquals("ONBOARD_WALKTHROUGH_CLICK_SKIP Bundle[{step=step_1}]", events.get(events.size() - 1).msg);
        Activity home = assertWentHome();
        assertFalse(home.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Make your first cutout", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void backGoesHomeAndFinishesOnboarding() {
        onboarding.onBackPressed();
        assertWentHome();
    }

    /** Onboarding records that it was shown on the IO dispatcher; each test waits for it, so no write reaches the next test. */
    @After
    public void waitForShownRecord() throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, about 5 s in all, and stops early once the flag is
        // set. It does not fail if the flag never appears.
        for (int i = 0; i < 500 && !context.getSharedPreferences("snap_edit", 0).getBoolean("KEY_ONBOARDING_SHOWN", false); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void aLaterStartGoesStraightToHome() throws InterruptedException {
        // Called directly so the shown record is written before the second start; otherwise the
        // launcher could still route to onboarding.
        waitForShownRecord();
        Activity home = startApp();
        assertTrue(home instanceof HomeActivity);
        assertFalse(home.isFinishing());
    }
}
