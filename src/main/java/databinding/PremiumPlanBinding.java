/*
 * Inflates activity_premium_plan with no parent and resolves its views once by ID, as public
 * fields, with the root also reachable through getRoot. The layout has two groups,
 * groupNotPurchased and groupPurchased, along with their buttons and texts. findViewById leaves a
 * field null when its ID is missing, and a view of the wrong class throws ClassCastException in
 * the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvelio.app.magiccut.R;

/** View binding of layout activity_premium_plan. */
public final class PremiumPlanBinding {
    public final View root;
    public final Button btnClose;
    public final ScrollView scrollView;
    public final TextView tvTitle;
    public final RecyclerView rvSubscription;
    public final View groupNotPurchased;
    public final TextView tvDetail;
    public final Button btnContinue;
    public final View groupPurchased;
    public final TextView tvNextBilling;
    public final View tvDivider;
    public final TextView tvSubscriptionAction;
    public final Button btnRating;

    private PremiumPlanBinding(View root) {
        this.root = root;
        this.btnClose = root.findViewById(R.id.btnClose);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.rvSubscription = root.findViewById(R.id.rvSubscription);
        this.groupNotPurchased = root.findViewById(R.id.groupNotPurchased);
        this.tvDetail = root.findViewById(R.id.tvDetail);
        this.btnContinue = root.findViewById(R.id.btnContinue);
        this.groupPurchased = root.findViewById(R.id.groupPurchased);
        this.tvNextBilling = root.findViewById(R.id.tvNextBilling);
        this.tvDivider = root.findViewById(R.id.tvDivider);
        this.tvSubscriptionAction = root.findViewById(R.id.tvSubscriptionAction);
        this.btnRating = root.findViewById(R.id.btnRating);
    }

    public static PremiumPlanBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root without layout params until it is added to a container, so
        // the caller attaches root itself.
        return new PremiumPlanBinding(inflater.inflate(R.layout.activity_premium_plan, null, false));
    }

    /**
     * Returns the same object as the root field.
     */
    public View getRoot() {
        return root;
    }
}
