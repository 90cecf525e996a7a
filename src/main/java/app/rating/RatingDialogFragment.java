/*
 * A DialogFragment for the rating prompt. Its B override logs POPUP_RATE_APP_LAUNCH. onCreateView
 * inflates dialog_rating, binds five required child views and fails if any is absent, then rounds
 * the window background. onViewCreated attaches a dislike listener to the sad row and a like
 * listener to the happy row, and K sets the window width.
 */
package app.rating;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import common.ViewHelpers;

import databinding.DialogRatingBinding;

import ixvelio.app.magiccut.R;

import androidx.viewbinding.ViewBindings;

public final class RatingDialogFragment extends DialogFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned only in onCreateView. onViewCreated throws if it is still null, so the binding must
     * have been built successfully first.
     */
    public DialogRatingBinding binding;

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        Bundle bundle2 = new Bundle();
        Analytics analytics = Analytics.getInstance();
        analytics.client.logEvent(null, "POPUP_RATE_APP_LAUNCH", bundle2, false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the root is returned so the fragment can attach it.
        View inflate = layoutInflater.inflate(R.layout.dialog_rating, null, false);
        // missingId follows the view currently being looked up, so the exception at the end names
        // the first one that is absent. For example, if ll_sad is missing, the message names
        // ll_sad.
        int missingId = R.id.gl_horizontal;
        View guideline = ViewBindings.findChildViewById(inflate, R.id.gl_horizontal);
        if (guideline != null) {
            missingId = R.id.ll_happy;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_happy);
            if (linearLayout != null) {
                missingId = R.id.ll_sad;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_sad);
                if (linearLayout2 != null) {
                    missingId = R.id.tvRatingBody;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRatingBody);
                    if (textView != null) {
                        missingId = R.id.tvRatingTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRatingTitle);
                        if (textView2 != null) {
                            this.binding = new DialogRatingBinding((ConstraintLayout) inflate, guideline, linearLayout, linearLayout2, textView, textView2);
                            // The background is set only when U0 and its window are both non-null.
                            Dialog dialog = this.U0;
                            if (dialog != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
                                }
                            }
                            DialogRatingBinding ratingBinding = this.binding;
                            if (ratingBinding != null) {
                                ConstraintLayout root = (ConstraintLayout) ratingBinding.root;
                                return root;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void K() {
        super.K();
        // The width is the screen width minus margin_4 on each side. For example, 1080 px minus
        // two 32 px margins gives 1016 px.
        int width = getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.margin_4) * 2);
        Dialog dialog = this.U0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A height of -2 is WRAP_CONTENT, so the dialog is only as tall as its content.
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        DialogRatingBinding ratingBinding = this.binding;
        if (ratingBinding != null) {
            LinearLayout linearLayout = (LinearLayout) ratingBinding.llSad;
            // The sad row gets kind 0, the dislike path of RatingClickListener; the happy row gets
            // kind 1, the like path.
            ViewHelpers.setOnClick(linearLayout, new RatingClickListener(this, 0));
            DialogRatingBinding ratingBinding2 = this.binding;
            if (ratingBinding2 != null) {
                LinearLayout linearLayout2 = (LinearLayout) ratingBinding2.llHappy;
                ViewHelpers.setOnClick(linearLayout2, new RatingClickListener(this, 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
