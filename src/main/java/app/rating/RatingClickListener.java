/*
 * Click handler for the two answers of the rating dialog. Kind 0 logs POPUP_RATE_APP_CLICK_DISLIKE
 * and starts an email whose subject comes from a string resource. Any other kind logs
 * POPUP_RATE_APP_CLICK_LIKE and opens the app's store listing, falling back to the web page. Both
 * paths store submitted_rating as true in the private snap_edit preferences, then call X(false,
 * false) on the owner fragment.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import context.AppContext;

import core.EmailHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;

public final class RatingClickListener extends Lambda implements Function1 {
    public final int kind;
    public final RatingDialogFragment owner;

    public RatingClickListener(RatingDialogFragment ratingDialogFragment, int kind) {
        super(1);
        this.kind = kind;
        this.owner = ratingDialogFragment;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                Analytics analytics = Analytics.getInstance();
                analytics.client.logEvent(null, "POPUP_RATE_APP_CLICK_DISLIKE", bundle, false);
                int mode = RatingDialogFragment.DEFAULT_MODE;
                MagicCutApplication app = MagicCutApplication.instance;
                // apply saves the flag asynchronously, so the email is not delayed by the
                // preference write.
                AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
                Context context = this.owner.Q();
                // The subject is the rating_email_subject resource formatted with a fixed version
                // string.
                String subject = this.owner.getString(R.string.rating_email_subject, "2.2.6");
                EmailHelper.sendEmail(context, subject);
                this.owner.X(false, false);
                return;
            default:
                Bundle bundle2 = new Bundle();
                Analytics analytics2 = Analytics.getInstance();
                analytics2.client.logEvent(null, "POPUP_RATE_APP_CLICK_LIKE", bundle2, false);
                int mode2 = RatingDialogFragment.DEFAULT_MODE;
                try {
                    RatingDialogFragment ratingDialogFragment = this.owner;
                    // The market scheme needs an app that handles it; if none does, startActivity
                    // throws ActivityNotFoundException.
                    ratingDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.app.magiccut")));
                } catch (ActivityNotFoundException unused) {
                    // No store app installed, open the store page in a browser instead
                    RatingDialogFragment ratingDialogFragment2 = this.owner;
                    ratingDialogFragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.magiccut")));
                }
                MagicCutApplication app2 = MagicCutApplication.instance;
                AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("submitted_rating", true).apply();
                this.owner.X(false, false);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches are identical, because kind matters only inside onClick.
        switch (this.kind) {
            case 0:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
