/*
 * Serves as both the label source and the click action for home dialog buttons, choosing behaviour
 * by classId. Ids 0 and 1 (force update and update available) open the store and then finish the
 * owning activity. Id 2 is labelled cancel and dismisses the dialog. Any other id is labelled "got
 * it" and does nothing on click. Ids 0 to 2 cast the owner to HomeActivity, so they need a
 * HomeActivity owner; the default branch works with any BaseActivity.
 */
package home;

import android.app.Dialog;
import android.content.Context;

import app.rating.DialogButton;

import base.BaseActivity;

import dialog.DialogAction;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import store.StoreNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogButton implements DialogButton, DialogAction {
    public final int classId;
    public final BaseActivity owner;

    public HomeDialogButton(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.owner = baseActivity;
    }

    @Override
    public void onClick(Dialog dialog) {
        switch (this.classId) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.owner;
                StoreNavigator.openStore(activity);
                // Finishing right after opening the store closes the home activity, so the user
                // does not come back to it from the store.
                activity.finish();
                return;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) this.owner;
                StoreNavigator.openStore(activity);
                activity.finish();
                return;
            }
            case 2:
                // The dialog may be null, so the dismiss call is guarded.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public String getLabel() {
        Context context = this.owner;
        switch (this.classId) {
            case 0:
                String string = ((HomeActivity) context).getString(R.string.popup_force_update_btn_update);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 1:
                String string2 = ((HomeActivity) context).getString(R.string.popup_update_available_btn_update);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case 2:
                String string3 = ((HomeActivity) context).getString(R.string.common_cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            default:
                // No cast here: the owner is used directly as a Context.
                String string4 = context.getString(R.string.common_got_it);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
        }
    }
}
