/*
 * Handles a click on the home add-photo area, choosing behaviour by classId. Id 0 does nothing
 * beyond the null check; HomeLaunchAction attaches it to the overlay. Any other id logs
 * HOMEPAGE_CLICK_ADD_PHOTO and opens the photo picker through HomeActivity.openPhotoPicker.
 */
package home;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAddPhotoClickListener implements View.OnClickListener {
    public final int classId;
    public final HomeActivity activity;

    public HomeAddPhotoClickListener(HomeActivity homeActivity, int i) {
        this.classId = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                // Only consumes the click.
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                return;
            default:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Bundle bundle = new Bundle();
                // The event is logged with an empty bundle before the picker opens, so it is
                // recorded even if the picker never returns a photo.
                analytics.Analytics.getInstance().client.logEvent(null, "HOMEPAGE_CLICK_ADD_PHOTO", bundle, false);
                HomeActivity.openPhotoPicker(homeActivity);
                return;
        }
    }
}
