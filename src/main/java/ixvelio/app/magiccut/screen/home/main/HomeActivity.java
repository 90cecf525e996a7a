/*
 * A photo reaches home either as a uri in the picker result or as the file
 * HomeMainViewModel.cameraFile names after the camera returns. Both go through onImagePicked,
 * which wraps the photo in RemovingImageData and hands removingLauncher an intent for
 * RemovingBackgroundActivity. The cutout that comes back under "data" is passed on under "data" to
 * HomeTemplateActivity. The launchers and the permission requester are built as fields, and the
 * binding is built in setUpViews. The getters at the end override BaseHomeActivity's and hand it
 * this layout's views and the HomeViewModel.
 */
package ixvelio.app.magiccut.screen.home.main;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.context.ContextUtils;
import config.RemoteSettings;
import app.rating.RatingDialog;

import base.ActivityViewModelProvider;

import common.ViewHelpers;

import databinding.ActivityHomeBinding;

import extensions.AndroidExtensions;

import home.BaseHomeActivity;
import home.HomeAddPhotoClickListener;
import home.HomeDialogButton;
import home.HomeLaunchAction;
import home.HomeMainViewModel;
import home.HomePhotoClickLambda;
import home.HomeViewModel;

import ixvelio.app.magiccut.data.VersionConfig;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;
import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import onboardingui.OnboardingSuspendAction;

import permission.NotificationPermissionRequester;

import repository.ImageRepository;

/**
 * The home screen, where the app starts: the template feed, the pro chip, settings, and the photo
 * library, camera and add-photo buttons. A first start of the app goes to onboarding; otherwise a
 * first start of the screen runs the launch flow (HomeLaunchAction 1).
 */
public final class HomeActivity extends BaseHomeActivity {
    /**
     * These view models are created on first read without synchronization (NONE), so they must be
     * read from a single thread; provider index 5 must yield the HomeViewModel that
     * getHomeViewModel casts to.
     */
    private final Lazy homeViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelProvider(this, 5));
    public final Lazy projectViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelProvider(this, 6));
    public final Lazy mainViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> viewModelOf(HomeMainViewModel.class));
    /**
     * Each launcher hands its ActivityResult to one private handler below; every handler ignores a
     * cancelled or failed result.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher = r(this::onPickerResult, new StartActivityForResult());
    public final ActivityResultLauncher<Intent> cameraLauncher = r(this::onCameraResult, new StartActivityForResult());
    public final ActivityResultLauncher<Intent> removingLauncher = r(this::onRemovingResult, new StartActivityForResult());
    public final NotificationPermissionRequester notificationPermission =
            new NotificationPermissionRequester(this, r(granted -> { }, new RequestPermission()));
    /**
     * Set in setUpViews; until then, getBinding returns null and the view getters throw
     * NullPointerException.
     */
    private ActivityHomeBinding binding;

    public static void openPhotoPicker(HomeActivity activity) {
        // This is kind 0 of HomeLaunchAction; onCreate runs kind 1 for the launch flow.
        new HomeLaunchAction(activity, 0).invoke();
    }

    /** A photo chosen or taken on home goes on to have its background removed; its cutout opens the templates fitted to it. */
    public static void onImagePicked(HomeActivity activity, Uri uri) {
        // Both picker and camera uris arrive here, so both reach background removal the same way.
        RemovingImageData image = new ImageRepository(activity).imageData(uri);
        activity.removingLauncher.a(new Intent(activity, RemovingBackgroundActivity.class).putExtra("data", image));
    }

    private void onRemovingResult(ActivityResult result) {
        // Needs RESULT_OK and a result intent; the cutout read from that intent is null if the
        // extra is missing, and it is passed on as it is.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            RemovingImageData cutout = result.getData().getParcelableExtra("data");
            startActivity(new Intent(this, HomeTemplateActivity.class).putExtra("data", cutout));
        }
    }

    private Object viewModelOf(Class<?> type) {
        return ContextUtils.createViewModel(Reflection.getOrCreateKotlinClass(type), d(), b(), AndroidExtensions.scopeOf(this));
    }

    private void onPickerResult(ActivityResult result) {
        Intent data = result.getData();
        // All three checks are needed: a cancelled picker returns no intent, and the uri is taken
        // from the intent's data slot, which may be empty.
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
            onImagePicked(this, data.getData());
        }
    }

    private void onCameraResult(ActivityResult result) {
        HomeMainViewModel viewModel = (HomeMainViewModel) mainViewModel.getValue();
        // The camera result carries no uri, so the file recorded on the view model is used, as a
        // file uri; with no file recorded, nothing happens.
        if (result.getResultCode() == Activity.RESULT_OK && viewModel.cameraFile != null) {
            onImagePicked(this, Uri.fromFile(viewModel.cameraFile));
        }
    }

    public ActivityHomeBinding getBinding() {
        return binding;
    }

    /** Home is opened by the launcher and by onboarding only; no launch intent brings it work. */
    public boolean handleLaunchIntent(Intent intent) {
        return false;
    }

    @Override
    public void setUpViews() {
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The photo library button is HomePhotoClickLambda kind 0 and the camera button is kind 1.
        // The feed comes from the same RemoteSettings categories that the resize screen takes its
        // presets from.
        ViewHelpers.setOnClick(binding.btnPhotoLibrary, new HomePhotoClickLambda(this, 0));
        ViewHelpers.setOnClick(binding.btnCamera, new HomePhotoClickLambda(this, 1));
        binding.btnAddPhoto.setOnClickListener(new HomeAddPhotoClickListener(this, 1));
        binding.recyclerView.getHomeServiceEpoxyController().setItems(RemoteSettings.getTemplateCategories());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A first start shows onboarding instead, which comes back here with KEY_FROM_ONBOARDING.
        if (!getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false)
                && !getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean(OnboardingSuspendAction.KEY_ONBOARDING_SHOWN, false)) {
            startActivity(new Intent(this, OnboardingActivity.class));
            // Finishing keeps this home instance off the back stack while onboarding shows.
            finish();
        } else if (bundle == null) {
            new HomeLaunchAction(this, 1).invoke();
            showVersionDialog();
        }
    }

    /** The settings' version prompt: a forced update can only be taken to the store; an available one can be cancelled. */
    private void showVersionDialog() {
        VersionConfig config = RemoteSettings.versionConfig();
        boolean force = config != null && config.isForceUpdate();
        // Example: a null config, or one with neither flag set, returns here; forceUpdate alone is
        // enough to go on even when isNewUpdate is false.
        if (!force && (config == null || !config.isNewUpdate())) {
            return;
        }
        // Past the check, config is non-null: force implies it, and the other path requires
        // config.isNewUpdate().
        RatingDialog dialog = new RatingDialog();
        dialog.title = config.getTitle();
        dialog.message = config.getMessage();
        // A forced update gets only button kind 0 and cannot be cancelled; an optional update gets
        // kinds 1 and 2 and can be cancelled.
        dialog.primaryButton = new HomeDialogButton(this, force ? 0 : 1);
        dialog.secondaryButton = force ? null : new HomeDialogButton(this, 2);
        dialog.setCancelable(!force);
        dialog.show(x(), null);
    }

    @Override
    public ImageButton getActionButton() {
        return binding.btnSetting;
    }

    @Override
    public ImageView getImageView() {
        return binding.ivPro;
    }

    @Override
    public HomeViewModel getHomeViewModel() {
        return (HomeViewModel) homeViewModel.getValue();
    }

    @Override
    public HomeEpoxyRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }
}
