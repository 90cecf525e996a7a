/*
 * Handles the home photo-source buttons as a Function1 taking the clicked View, choosing behaviour
 * by classId. Id 0 logs a photo-library event and opens the photo picker. Any other id starts the
 * system camera: it first needs an activity that resolves IMAGE_CAPTURE, then creates a temporary
 * output file, records it on the main view model and launches cameraLauncher with that file's URI.
 * The take-photo event is logged whether or not the camera was launched.
 */
package home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HomePhotoClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final HomeActivity activity;

    public HomePhotoClickLambda(HomeActivity homeActivity, int i) {
        super(1);
        this.classId = i;
        this.activity = homeActivity;
    }

    public final void onPhotoClick(View view) {
        HomeActivity homeActivity = this.activity;
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                Bundle bundle = new Bundle();
                analytics.Analytics.getInstance().client.logEvent(null, "HOMEPAGE_CLICK_PHOTO_LIBRARY", bundle, false);
                HomeActivity.openPhotoPicker(homeActivity);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Without an app that can handle image capture, no file is created and nothing
                // launches; only the analytics event below is logged.
                if (intent.resolveActivity(homeActivity.getPackageManager()) != null) {
                    File file;
                    try {
                        HomeMainViewModel viewModel = (HomeMainViewModel) homeActivity.mainViewModel.getValue();
                        // A null suffix gives File.createTempFile's default ".tmp" suffix. The
                        // directory is the app's external pictures folder, obtained through the
                        // view model's file store.
                        file = File.createTempFile("snap_edit_camera", null,
                                viewModel.fileStore.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                        Intrinsics.checkNotNullExpressionValue(file.getAbsolutePath(), "getAbsolutePath(...)");
                        // The file is stored on the view model before the camera starts, so the
                        // file chosen here is recorded there.
                        viewModel.cameraFile = file;
                    } catch (IOException e) {
                        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                        logger.tag("LogService");
                        logger.e(e, "Unable to create camera temp file");
                        file = null;
                    }
                    if (file != null) {
                        // "output" is the key MediaStore.EXTRA_OUTPUT uses, telling the camera app
                        // where to write the full-size image.
                        intent.putExtra("output", AppUtils.getFileUri(homeActivity, file));
                        homeActivity.cameraLauncher.a(intent);
                    }
                }
                Bundle bundle = new Bundle();
                analytics.Analytics.getInstance().client.logEvent(null, "HOMEPAGE_CLICK_TAKE_PHOTO", bundle, false);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                onPhotoClick((View) obj);
                return unit;
            default:
                onPhotoClick((View) obj);
                return unit;
        }
    }
}
