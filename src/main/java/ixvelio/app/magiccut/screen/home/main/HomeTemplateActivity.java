/*
 * Reached from home with the cutout under "data". setUpViews wires close to HomeTemplateLambda
 * kind 0 and passes the cutout once to kind 1. The overridden getters hand BaseHomeActivity this
 * layout's recycler view and the HomeViewModel.
 */
package ixvelio.app.magiccut.screen.home.main;

import android.widget.ImageButton;
import android.widget.ImageView;

import base.ActivityViewModelProvider;

import common.ViewHelpers;

import databinding.ActivityHomeTemplateBinding;

import home.BaseHomeActivity;
import home.HomeTemplateLambda;
import home.HomeViewModel;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import tracking.HomeTemplateTracker;

/**
 * The template feed for a cutout (its RemovingImageData in the "data" extra): the cutout card,
 * then the categories with templates fitted to it; close leaves.
 */
public final class HomeTemplateActivity extends BaseHomeActivity {
    public final HomeTemplateTracker tracker = new HomeTemplateTracker();
    /**
     * Uses the same provider index 5 as HomeActivity, so both screens cast its result to
     * HomeViewModel.
     */
    private final Lazy homeViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelProvider(this, 5));
    private ActivityHomeTemplateBinding binding;

    public ActivityHomeTemplateBinding getBinding() {
        return binding;
    }

    @Override
    public void setUpViews() {
        binding = ActivityHomeTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ViewHelpers.setOnClick(binding.btnClose, new HomeTemplateLambda(this, 0));
        // Called directly rather than on a click, so it runs each time setUpViews runs.
        new HomeTemplateLambda(this, 1).invoke(getRemovingImageData());
    }

    @Override
    public RemovingImageData getRemovingImageData() {
        // Read from the intent on every call and never cached; returns null when the extra is
        // absent.
        return getIntent().getParcelableExtra("data");
    }

    @Override
    public ImageButton getActionButton() {
        // Unlike home, this screen hands the base class no action button and no pro image.
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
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
