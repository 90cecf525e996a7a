/*
 * Runs home-screen launch steps as a Function0, choosing the step by classId; invoke always
 * delegates to perform. Id 0 opens ImagePickerActivity through pickerLauncher. Id 1 runs the
 * start-up sequence: it may request notification permission, then, unless the launch intent is
 * handled, offers to restore a cached project, or shows onboarding help and possibly the pro
 * screen. It finally attaches the overlay click handler. Any other id (2 is passed as the restore
 * dialog's second action) clears the cached project through the project view model.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import base.BaseActivity;

import config.RemoteConfig;

import context.AppContext;

import permission.NotificationPermissionRequester;

import premium.ProActivityIntents;

import editor.layer.action.TemplateExporter;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.SubscriptionConfig;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;

import utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HomeLaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final HomeActivity activity;

    public HomeLaunchAction(HomeActivity homeActivity, int i) {
        super(0);
        this.classId = i;
        this.activity = homeActivity;
    }

    public final void perform() {
        HomeActivity homeActivity = this.activity;
        switch (this.classId) {
            case 0: {
                Intent intent = new Intent(homeActivity, ImagePickerActivity.class);
                homeActivity.pickerLauncher.a(intent);
                return;
            }
            case 1: {
                NotificationPermissionRequester requester = homeActivity.notificationPermission;
                int sdk = Build.VERSION.SDK_INT;
                // POST_NOTIFICATIONS is a runtime permission only from API 33. checkSelfPermission
                // returns 0 (PERMISSION_GRANTED) when granted, so the request is launched only
                // when the permission is missing.
                if (sdk >= 33) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(requester.context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        requester.launcher.a("android.permission.POST_NOTIFICATIONS");
                    }
                }
                // When handleLaunchIntent returns true, the restore, onboarding and premium steps
                // are all skipped, but the overlay listener is still set.
                if (!homeActivity.handleLaunchIntent(homeActivity.getIntent())) {
                    // The returned value is discarded; this call only makes the lazy create its
                    // value.
                    homeActivity.projectViewModel.getValue();
                    Context context = AppContext.get();
                    // Reads the last unfinished project, if one was cached.
                    Object cached;
                    // A missing or blank "CACHE_TEMPLATE" entry counts as no cache. Any exception,
                    // such as malformed JSON, is logged and also treated as no cache, so start-up
                    // continues.
                    try {
                        String json = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .getString("CACHE_TEMPLATE", null);
                        if (json == null || kotlin.text.StringsKt.isBlank(json)) {
                            json = null;
                        }
                        if (json != null) {
                            cached = new com.google.gson.Gson().fromJson(json, Template.class);
                        } else {
                            cached = null;
                        }
                    } catch (Exception e) {
                        timber.log.Timber.Forest.e(e);
                        cached = null;
                    }
                    Template template = (Template) cached;
                    if (template != null) {
                        Integer icon = R.drawable.im_restore_project;
                        String title = homeActivity.getString(R.string.dialog_restore_project_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String message = homeActivity.getString(R.string.dialog_restore_last_editing_project_message);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        // The second action is this class with id 2, which clears the cached
                        // project. The trailing 152 is passed to showConfirmDialog as is.
                        BaseActivity.showConfirmDialog(homeActivity, icon, title, message, null, null,
                                new app.ui.util.ActionLambda(24, homeActivity, template), new HomeLaunchAction(homeActivity, 2), 152);
                    } else {
                        // With no project to restore, users arriving from onboarding get an
                        // instruction dialog. A result listener under "RK_HOME_INSTRUCTION" is
                        // registered before the dialog is shown.
                        if (homeActivity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false)) {
                            homeActivity.x().Z("RK_HOME_INSTRUCTION", homeActivity, new callbacks.ResultAndSpanCallbacks(homeActivity, 7));
                            new HomeInstructionDialog().d0(homeActivity.x(), null);
                        }
                        // The premium pop-up logic runs only when the ProStatusCheck result, cast
                        // to Boolean, is false.
                        if (!(Boolean) app.concurrent.RunSyncKt.runSync(new ixvelio.app.magiccut.util.ProStatusCheck(null))) {
                            SubscriptionConfig config = (SubscriptionConfig) RemoteConfig.subscriptionConfig.getValue();
                            // When no subscription config is loaded, null is passed to isTrue
                            // instead of reading the flag.
                            boolean showPopup = AppUtils.isTrue(config != null
                                    ? Boolean.valueOf(config.getShouldShowPremiumPopup()) : null);
                            String source = homeActivity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false)
                                    ? "splash_screen" : "home_screen";
                            // Onboarding users see the pro screen whatever the remote flag says.
                            // For example, without onboarding and with the flag false, nothing
                            // opens and no timestamp is written. The time is saved to
                            // LAST_TIME_SHOW_POPUP_PREMIUM only when the screen is actually
                            // started.
                            if (homeActivity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false) || showPopup) {
                                homeActivity.startActivity(ProActivityIntents.createIntent(homeActivity, source));
                                long currentTimeMillis = System.currentTimeMillis();
                                AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                                        .putLong("LAST_TIME_SHOW_POPUP_PREMIUM", currentTimeMillis).apply();
                            }
                        }
                    }
                }
                // Reached on every id-1 path, after all of the dialogs and launches above.
                homeActivity.getBinding().overlay.setOnClickListener(new HomeAddPhotoClickListener(homeActivity, 0));
                return;
            }
            default: {
                ((TemplateExporter) homeActivity.projectViewModel.getValue()).clearCache();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
