/*
 * Handles clicks on both home header views with one listener class, choosing behaviour by classId.
 * Id 0 (the chip image) tracks a pro-icon click and opens the pro screen with source
 * "home_pro_icon". Any other id (1 is used for the action button) tracks a settings click and
 * opens SettingActivity.
 */
package home;

import android.content.Intent;
import android.view.View;

import premium.ProActivityIntents;

import ixvelio.app.magiccut.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActionClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseHomeActivity home;

    public HomeActionClickListener(BaseHomeActivity baseHomeActivity, int i) {
        this.classId = i;
        this.home = baseHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        BaseHomeActivity activity = this.home;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getHomeViewModel().trackProIconClick().send();
                activity.startActivity(ProActivityIntents.createIntent(activity, "home_pro_icon"));
                return;
            // Default covers every id other than 0, not just 1, so an unexpected id opens
            // settings.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getHomeViewModel().trackSettingClick().send();
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
        }
    }
}
