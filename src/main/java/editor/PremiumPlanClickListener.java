/*
 * One click listener for all the premium screen's buttons, with its kind chosen when it is made;
 * onClick switches on that kind and acts through the activity and its view model.
 */
package editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

/**
 * Clicks of the premium screen. Kind 0 closes it, 1 buys the selected plan, 3 opens the store's
 * subscription settings, and any other kind restores purchases.
 */
public final class PremiumPlanClickListener implements View.OnClickListener {
    public final PremiumPlanActivity activity;
    public final int kind;

    public PremiumPlanClickListener(PremiumPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 2, like any kind not listed, falls to the default and restores purchases.
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Nothing is bought until a plan is selected.
                if (activity.adapter.selectedProduct != null) {
                    activity.getViewModel().purchase(activity, activity.adapter.selectedProduct);
                }
                return;
            case 3:
                // Opens the store's subscription page for this app's package, where the user
                // manages the plan.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName())));
                return;
            default:
                // Restoring needs no selected plan, unlike buying.
                activity.getViewModel().restore();
        }
    }
}
