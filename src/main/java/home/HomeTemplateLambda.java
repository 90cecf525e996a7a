/*
 * Handles home-template screen events as a Function1, choosing behaviour by classId. Id 0 takes
 * the clicked View, sends a close-click event through the screen's tracker and finishes the
 * activity. Any other id takes a nullable RemovingImageData and, when it is present, passes its
 * object URI and the fitted template list to the home service Epoxy controller. A null value
 * leaves the list unchanged.
 */
package home;

import android.view.View;

import app.templates.TemplatePickerActivity;

import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import tracking.HomeTemplateTracker;
import tracking.TrackerExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final HomeTemplateActivity activity;

    public HomeTemplateLambda(HomeTemplateActivity homeTemplateActivity, int i) {
        super(1);
        this.classId = i;
        this.activity = homeTemplateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HomeTemplateActivity homeTemplateActivity = this.activity;
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeTemplateTracker tracker = homeTemplateActivity.tracker;
                TrackerExtensions.closeClick(tracker).send();
                homeTemplateActivity.finish();
                return unit;
            }
            default: {
                RemovingImageData data = (RemovingImageData) obj;
                if (data != null) {
                    // The cutout URI is set before the items are replaced. The two steps reach the
                    // controller through getRecyclerView() and through the binding's recyclerView
                    // respectively.
                    homeTemplateActivity.getRecyclerView().getHomeServiceEpoxyController()
                            .setCutoutUri(data.getObjecturi());
                    homeTemplateActivity.getBinding().recyclerView.getHomeServiceEpoxyController()
                            .setItems(TemplatePickerActivity.Companion.withFittedTemplates(data));
                }
                return unit;
            }
        }
    }
}
