/*
 * Provides the shared home screen for template-picking activities, where subclasses supply the
 * action button, chip image, view model and recycler view, and any of the views may be null.
 * onCreate enables edge-to-edge drawing, attaches click handlers and callbacks through
 * setupListeners, then sends a home-view tracking event. observeState collects the flow held by
 * the lazy viewModel and passes each value to HomeCategoryCallback variant 3, which swaps the chip
 * image. HomeActionClickListener and HomeCategoryCallback hold a reference to this activity and
 * call back into its getters, onTemplateSelected and openTemplateList.
 */
package home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.templates.TemplatePickerActivity;

import callbacks.ProStateProvider;

import kotlin.Lazy;

import lifecycle.FlowExtensions;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyController;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseHomeActivity extends TemplatePickerActivity {
    /**
     * Kotlin lazy delegate: its initializer runs on the first getValue call, not during
     * construction. observeState casts the value to a Flow, and the chip callback then unboxes
     * each emitted item as a Boolean.
     */
    public final Lazy viewModel;

    public BaseHomeActivity() {
        ProStateProvider initializer = new ProStateProvider(this, 13);
        this.viewModel = kotlin.LazyKt.lazy(initializer);
    }

    /**
     * Static entry point used by HomeCategoryCallback variants 1 and 2. It puts the subclass's
     * removing-image data under "data" (null unless getRemovingImageData is overridden) and the
     * category id under "item", then opens TemplateListActivity.
     */
    public static final void openTemplateList(BaseHomeActivity baseHomeActivity, HomeTemplateCategory homeTemplateCategory) {
        RemovingImageData removingImageData = baseHomeActivity.getRemovingImageData();
        Intent intent = new Intent(baseHomeActivity, TemplateListActivity.class).putExtra("data", removingImageData)
                .putExtra("item", homeTemplateCategory.getId());
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        baseHomeActivity.startActivity(intent);
    }

    public abstract ImageButton getActionButton();

    public abstract ImageView getImageView();

    public abstract HomeViewModel getHomeViewModel();

    public abstract HomeEpoxyRecyclerView getRecyclerView();

    /**
     * Default has no data, so the "data" extra sent to the template list is null unless a subclass
     * overrides this.
     */
    public RemovingImageData getRemovingImageData() {
        return null;
    }

    // Updates the premium chip whenever the premium state changes.
    @Override
    public void observeState() {
        super.observeState();
        // Variant 3 of HomeCategoryCallback takes its default branch, which unboxes each value as
        // a Boolean and picks the premium or non-premium chip drawable.
        FlowExtensions.collectIn((kotlinx.coroutines.flow.Flow) this.viewModel.getValue(), this, new HomeCategoryCallback(this, 3));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.activity.EdgeToEdge.enable(this);
        // Listeners are attached only after super.onCreate has returned; the tracking event is
        // sent last, once per onCreate call.
        setupListeners();
        getHomeViewModel().trackHomeView().send();
    }

    /**
     * Each getter is null-checked, so a subclass without a given view simply gets no handler for
     * it. The controller is fetched again before each callback is set, and each fetch is
     * null-guarded. Variant 0 handles template clicks, 1 handles see-all and 2 handles more.
     */
    public void setupListeners() {
        HomeEpoxyController homeServiceEpoxyController;
        HomeEpoxyController homeServiceEpoxyController2;
        HomeEpoxyController homeServiceEpoxyController3 = null;
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setOnClickListener(new HomeActionClickListener(this, 0));
        }
        ImageButton actionButton = getActionButton();
        if (actionButton != null) {
            actionButton.setOnClickListener(new HomeActionClickListener(this, 1));
        }
        HomeEpoxyRecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            homeServiceEpoxyController = recyclerView.getHomeServiceEpoxyController();
        } else {
            homeServiceEpoxyController = null;
        }
        if (homeServiceEpoxyController != null) {
            homeServiceEpoxyController.setCallback(new HomeCategoryCallback(this, 0));
        }
        HomeEpoxyRecyclerView recyclerView2 = getRecyclerView();
        if (recyclerView2 != null) {
            homeServiceEpoxyController2 = recyclerView2.getHomeServiceEpoxyController();
        } else {
            homeServiceEpoxyController2 = null;
        }
        if (homeServiceEpoxyController2 != null) {
            homeServiceEpoxyController2.setSeeAllCallback(new HomeCategoryCallback(this, 1));
        }
        HomeEpoxyRecyclerView recyclerView3 = getRecyclerView();
        if (recyclerView3 != null) {
            homeServiceEpoxyController3 = recyclerView3.getHomeServiceEpoxyController();
        }
        if (homeServiceEpoxyController3 != null) {
            homeServiceEpoxyController3.setMoreCallback(new HomeCategoryCallback(this, 2));
        }
    }
}
