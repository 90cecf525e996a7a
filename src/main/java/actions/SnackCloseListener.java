/*
 * A Kotlin no-argument callback that calls finish on the PremiumPlanActivity it holds and returns
 * Unit; the activity and kind are set once by the constructor.
 */
package actions;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 18, OK on the purchase success dialog: the premium screen closes with its result. */
public final class SnackCloseListener implements Function0<Unit> {
    public final PremiumPlanActivity activity;
    public final int kind;

    public SnackCloseListener(PremiumPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
