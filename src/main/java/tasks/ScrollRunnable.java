/*
 * Scrolls the premium screen's scroll view to its subscription list when run.
 */
package tasks;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

/** Kind 12 scrolls the premium screen down to its plans. */
public final class ScrollRunnable implements Runnable {
    public final PremiumPlanActivity activity;
    public final int kind;

    public ScrollRunnable(PremiumPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The list's top is read when run, not when constructed, so it reflects the layout at that
        // moment.
        activity.binding.scrollView.smoothScrollTo(0, activity.binding.rvSubscription.getTop());
    }
}
