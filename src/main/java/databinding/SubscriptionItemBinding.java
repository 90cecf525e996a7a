/*
 * Holds the eleven views of view_subscription_item as SubscriptionAdapter passes them; no lookup
 * or null check happens here, so the adapter's argument order decides which field holds which
 * view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout view_subscription_item, built by SubscriptionAdapter from the views it finds. */
public final class SubscriptionItemBinding {
    public final FrameLayout root;
    public final View checkbox;
    public final ConstraintLayout subscriptionLayout;
    public final FrameLayout subscriptionPrice;
    public final TextView tvDescription;
    public final TextView tvDiscountPercent;
    public final TextView tvDiscountPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvPromoted;
    public final TextView tvSubscriptionName;
    public final TextView tvSubscriptionPrice;

    /**
     * The seven TextView parameters come in alphabetical order of their names, and the two
     * FrameLayouts share a type as well. Swapping two arguments of the same type still compiles,
     * so a call must keep this order, for example tvDiscountPercent before tvDiscountPrice.
     */
    public SubscriptionItemBinding(FrameLayout root, View checkbox, ConstraintLayout subscriptionLayout, FrameLayout subscriptionPrice,
            TextView tvDescription, TextView tvDiscountPercent, TextView tvDiscountPrice, TextView tvOriginalPrice, TextView tvPromoted,
            TextView tvSubscriptionName, TextView tvSubscriptionPrice) {
        this.root = root;
        this.checkbox = checkbox;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPrice = subscriptionPrice;
        this.tvDescription = tvDescription;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPromoted = tvPromoted;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }
}
