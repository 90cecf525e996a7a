/*
 * Exercises BaseActivity's shared behaviour through a SaveImageActivity that was set up with a
 * SaveData extra. Most tests push a state or an event into the activity's view model, idle the
 * main looper so that the observers run, and then inspect the latest dialog through ShadowDialog.
 * Others call BaseActivity helpers directly and read the activities they start from the
 * Robolectric shadow. The controller is kept as a field so that a test can move the activity
 * through its lifecycle.
 */
package base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.SaveImageResult;
import ixvelio.app.magiccut.dialog.SaveImageActivity;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import events.HideLoading;
import events.MessageEvent;

import state.ErrorStateFinish;
import state.UiEvent;

/** The services every screen gets from BaseActivity, run on the save-image screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * The screen is started with a SaveData under "data", holding a saved file URI and two empty
     * strings.
     */
    private final ActivityController<SaveImageActivity> controller = Robolectric.buildActivity(SaveImageActivity.class,
            new Intent().putExtra("data", new SaveImageActivity.SaveData(new SaveImageResult(Uri.parse("file:///saved.png")), "", "")));
    /**
     * setup() takes the activity through create, start and resume, so each test begins on a
     * visible screen.
     */
    private final SaveImageActivity activity = controller.setup().get();

    /**
     * States and events reach the screen through work posted to the main looper. Idling runs it so
     * that dialogs exist before they are inspected.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The dialog on screen, with its title, message, Cancel and OK. */
    private static Dialog assertConfirmDialog(String title, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, text(dialog, R.id.tv_title));
        assertEquals(message, text(dialog, R.id.tv_message));
        assertEquals("Cancel", text(dialog, R.id.btn_negative));
        assertEquals("OK", text(dialog, R.id.btn_positive));
        return dialog;
    }

    @Test
    public void errorStateShowsTheErrorDialogAndFinishClosesTheScreen() {
        activity.getViewModel().setErrorState(new UiEvent(R.string.app_name, R.string.rating_body, null, R.string.common_ok, R.string.common_cancel));
        idle();
        Dialog dialog = assertConfirmDialog("Magic Cut", "Tell us how we are doing.");
        // OK only dismisses the error dialog; the screen keeps running until ErrorStateFinish
        // arrives.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.getViewModel().setErrorState(ErrorStateFinish.INSTANCE);
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmDialogShowsBothButtonsAndOkRunsItsAction() {
        // A one-element array, because the lambda cannot assign a captured local. The lambda
        // returns Unit.INSTANCE because Java is supplying a Kotlin function that returns Unit.
        boolean[] ran = {false};
        BaseActivity.showConfirmDialog(activity, null, "Delete?", "It cannot be undone.", null, null, () -> {
            ran[0] = true;
            return Unit.INSTANCE;
        }, null, 25);
        Dialog dialog = assertConfirmDialog("Delete?", "It cannot be undone.");
        // The action waits for OK; showing the dialog must not run it.
        assertFalse(ran[0]);
        dialog.findViewById(R.id.btn_positive).performClick();
        assertTrue(ran[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingEventsShowAndDismissTheLoadingDialog() {
        activity.getViewModel().sendEvent(new MessageEvent(R.string.rating_body));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tell us how we are doing.", text(dialog, R.id.tv_loading_title));
        // HideLoading must dismiss the same dialog that the MessageEvent opened.
        activity.getViewModel().sendEvent(HideLoading.INSTANCE);
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingIsSkippedWhileTheScreenIsStopped() {
        // Pause comes before stop, as in the activity lifecycle.
        controller.pause().stop();
        activity.showLoadingIfStarted("Saving");
        // While the screen is stopped, no loading dialog is created at all.
        assertNull(activity.loadingDialog);
        controller.start();
        activity.showLoadingIfStarted("Saving");
        assertTrue(activity.loadingDialog.U0.isShowing());
    }

    @Test
    public void ratingDialogSendsDislikeByMailAndLikeToTheStore() {
        // Mode 0 is Context.MODE_PRIVATE, and "snap_edit" is the preferences file the rating code
        // writes to.
        SharedPreferences prefs = activity.getSharedPreferences("snap_edit", 0);
        activity.requestRating();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Asking for a rating records a non-zero timestamp under TIMESTAMP_RATING.
        assertTrue(prefs.getLong("TIMESTAMP_RATING", 0) > 0);
        // The sad choice opens a SENDTO mail with a fixed recipient and a subject naming the app
        // and its version, marks the rating as submitted and closes the dialog.
        dialog.findViewById(R.id.ll_sad).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Magic Cut feedback (version 2.2.6)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(prefs.getBoolean("submitted_rating", false));
        assertFalse(dialog.isShowing());

        // Both keys are cleared, so the like path starts from the same empty state as the first
        // request.
        prefs.edit().clear().commit();
        activity.requestRating();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_happy).performClick();
        // The happy choice opens the store's details page for the app's package and also marks the
        // rating as submitted.
        assertEquals(Uri.parse("market://details?id=ixvelio.app.magiccut"), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(prefs.getBoolean("submitted_rating", false));
    }

    @Test
    public void saveImageScreenStartsOnlyForAResult() {
        BaseActivity.startSaveImageActivity(activity, null);
        // With a null result nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        SaveImageResult result = new SaveImageResult(Uri.parse("file:///out.png"));
        BaseActivity.startSaveImageActivity(activity, result);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SaveImageActivity.class.getName(), started.getComponent().getClassName());
        SaveImageActivity.SaveData data = started.getParcelableExtra("data");
        assertNotNull(data);
        // The result read from the extra is expected to be the very object that was passed in.
        assertSame(result, data.getResult());
    }
}
