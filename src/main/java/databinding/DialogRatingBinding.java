/*
 * Holds the views handed in by whatever inflated dialog_rating; it looks nothing up and checks
 * nothing, so each argument must already be non-null and the right view. glHorizontal is kept only
 * as a View, whatever its concrete class.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout dialog_rating, built by RatingDialogFragment from the inflated views. */
public final class DialogRatingBinding {
    public final ConstraintLayout root;
    public final View glHorizontal;
    public final LinearLayout llHappy;
    public final LinearLayout llSad;
    public final TextView tvRatingBody;
    public final TextView tvRatingTitle;

    public DialogRatingBinding(ConstraintLayout root, View glHorizontal, LinearLayout llHappy, LinearLayout llSad, TextView tvRatingBody, TextView tvRatingTitle) {
        this.root = root;
        this.glHorizontal = glHorizontal;
        this.llHappy = llHappy;
        this.llSad = llSad;
        this.tvRatingBody = tvRatingBody;
        this.tvRatingTitle = tvRatingTitle;
    }
}
