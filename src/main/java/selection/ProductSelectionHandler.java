/*
 * invoke ignores userChoice, so a preselected plan and a plan the user chose set the same label,
 * taken from the product alone.
 */
package selection;

import billing.Product;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import kotlin.Unit;

/**
 * Hears of the selected plan (TRUE when the user chose it, FALSE for the preselected best plan):
 * the buy button says whether the plan starts with a free trial.
 */
public final class ProductSelectionHandler implements kotlin.jvm.functions.Function2<Object, Object, Unit> {
    public final PremiumPlanActivity activity;

    public ProductSelectionHandler(PremiumPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object product, Object userChoice) {
        // The cast requires a Product; setText with a resource id picks either the trial string or
        // the continue string.
        activity.binding.btnContinue.setText(((Product) product).hasFreeTrial() ? R.string.premium_plan_start_trial : R.string.premium_plan_continue);
        return Unit.INSTANCE;
    }
}
