/*
 * Starts home as a returning user, taps its pro chip, and builds PremiumPlanActivity from the
 * intent that home started. Every test therefore sees the screen as a user reaching it from home.
 * Tests read the three plan rows of the RecyclerView, tap buttons, and read the titles of the
 * dialogs that follow. Purchases fail unless a test calls BillingClient.payNextPurchase first, and
 * two tests hand the purchase's result back to home to check what home does with it.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import home.HomeActivityTest;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The premium screen's jobs, from home's pro chip, with the billing stand-in (unpaid unless a test pays). */
@RunWith(RobolectricTestRunner.class)
public class PremiumPlanActivityTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own home and premium
     * screen. This field must stay above activity, because open uses home.
     */
    private final Activity home = HomeActivityTest.start();
    private PremiumPlanActivity activity = open(home.findViewById(R.id.iv_pro));

    /**
     * No initializer here: the open call above runs first and sets this field, and an initializer
     * here would run after it and wipe the value.
     */
    private Intent opened;

    private PremiumPlanActivity open(View tapped) {
        // Clicks the view in home and returns the intent home started, which opens the premium
        // screen.
        opened = HomeActivityTest.tapped(home, tapped);
        return Robolectric.buildActivity(PremiumPlanActivity.class, opened).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String title(Dialog dialog) {
        return text(dialog.findViewById(android.R.id.content), R.id.tv_title);
    }

    /**
     * Idling first lets the RecyclerView lay out, so a position maps to an attached child; all
     * three rows fit on screen.
     */
    private View row(int position) {
        idle();
        return activity.binding.rvSubscription.getChildAt(position);
    }

    /**
     * Returns the latest dialog. If the tap showed none, that may be an older dialog.
     */
    private Dialog tap(View view) {
        view.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void plansShowPriceTrialAndMonthlyPriceWithTheBestPlanSelected() {
        // One row per plan: monthly, yearly and lifetime.
        assertEquals(3, activity.binding.rvSubscription.getChildCount());
        View monthly = row(0);
        assertEquals("Monthly", text(monthly, R.id.tvSubscriptionName));
        assertEquals("$1.99", text(monthly, R.id.tvDiscountPrice));
        assertEquals("$7.99", text(monthly, R.id.tvOriginalPrice));
        // $1.99 against $7.99 is 1.99 ÷ 7.99 ≈ 0.25 of the price, shown as Save 75%.
        assertEquals("Save 75%", text(monthly, R.id.tvDiscountPercent));
        View yearly = row(1);
        assertEquals("Yearly + 3 days free trial", text(yearly, R.id.tvSubscriptionName));
        // 29.99 ÷ 12 = 2.499…, which the row shows as $2 a month.
        assertEquals("$29.99 (only $2/month)", text(yearly, R.id.tvSubscriptionPrice));
        // The yearly plan is selected and promoted when the screen opens.
        assertTrue(yearly.findViewById(R.id.subscriptionLayout).isSelected());
        assertEquals(View.VISIBLE, yearly.findViewById(R.id.tvPromoted).getVisibility());
        View lifetime = row(2);
        assertEquals("$49.99", text(lifetime, R.id.tvDiscountPrice));
        assertEquals("Save 50%", text(lifetime, R.id.tvDiscountPercent));
        assertFalse(lifetime.findViewById(R.id.subscriptionLayout).isSelected());
        // The button offers the free trial because the selected yearly plan has one.
        assertEquals("Start free trial", activity.binding.btnContinue.getText().toString());
    }

    @Test
    public void aPlanTapSelectsIt() {
        // Tapping the monthly row moves the selection away from yearly.
        row(0).performClick();
        assertTrue(row(0).findViewById(R.id.subscriptionLayout).isSelected());
        assertFalse(row(1).findViewById(R.id.subscriptionLayout).isSelected());
        assertEquals("Introductory price each 1 month for the first 3 months", text(row(0), R.id.tvDescription));
        // Monthly has no trial, so the button falls back to Continue.
        assertEquals("Continue", activity.binding.btnContinue.getText().toString());
    }

    @Test
    public void buyingUnpaidShowsTheFailureAndLeavesTheUserFree() {
        // Continuing without a paid purchase shows the failure dialog.
        assertEquals("Purchase failed", title(tap(activity.binding.btnContinue)));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The user is not made pro, and the screen's result stays RESULT_CANCELED.
        assertFalse(activity.getViewModel().billing.isPro.getValue());
    }

    @Test
    public void restoreFindsNothing() {
        assertEquals("Restore purchase", activity.binding.tvSubscriptionAction.getText().toString());
        // With no earlier purchase, restoring ends in the "Nothing to restore" dialog.
        assertEquals("Nothing to restore", title(tap(activity.binding.tvSubscriptionAction)));
    }

    @Test
    public void aPaidPurchaseMakesTheUserPro() {
        // Makes the next purchase succeed, so the Continue tap completes the yearly plan.
        BillingClient.payNextPurchase(activity);
        Dialog dialog = tap(activity.binding.btnContinue);
        assertEquals("Welcome to Pro", title(dialog));
        // A paid purchase sets RESULT_OK and shows the purchased group with the plan's name.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(View.VISIBLE, activity.binding.groupPurchased.getVisibility());
        assertEquals("Your plan: Yearly", activity.binding.tvTitle.getText().toString());
        // The first billing ends the 3-day free trial.
        String trialEnd = new SimpleDateFormat("MMM dd, yyyy").format(new Date(System.currentTimeMillis() + 3 * 86_400_000L));
        assertEquals("Next billing date: " + trialEnd, activity.binding.tvNextBilling.getText().toString());
        // Dismissing the welcome dialog closes the premium screen.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertTrue(activity.isFinishing());

        ImageView chip = home.findViewById(R.id.iv_pro);
        // Home watches the pro state and swaps its chip for the premium drawable.
        assertEquals(R.drawable.im_home_premium_chip, shadowOf(chip.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aProTemplateOpensTheEditorOnceItsPurchaseReturns() {
        // This time the screen is opened from the pro Studio card, not the chip.
        activity = open(HomeActivityTest.card(home, "Studio"));
        BillingClient.payNextPurchase(activity);
        tap(activity.binding.btnContinue).findViewById(R.id.btn_positive).performClick();
        // Home gets back the result under the same intent it started the premium screen with, so
        // it treats this as that request's reply.
        shadowOf(home).receiveResult(opened, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(LayerEditorActivity.class.getName(), editor.getComponent().getClassName());
        // Once the reply arrives, home opens the editor with the Studio template.
        assertEquals("popular_studio", editor.<Template>getParcelableExtra("data").getId());
    }

    @Test
    public void planDetailsTellTheSelectedPlansRenewal() {
        // The detail dialog describes the plan that is currently selected, which is yearly by
        // default.
        Dialog dialog = tap(activity.binding.tvDetail);
        assertEquals("Yearly", title(dialog));
        assertEquals("$29.99 every 1 year, renewed until you cancel", text(dialog.findViewById(android.R.id.content), R.id.tv_message));
    }

    @Test
    public void theRatingButtonShowsTheRatingDialog() {
        // The rating dialog is recognised by its happy-face option.
        Dialog dialog = tap(activity.binding.btnRating);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.ll_happy));
    }
}
