/*
 * Recycler view for the home screen that, on construction, attaches a lazily created
 * HomeEpoxyController and sets 12dp item spacing.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.editor.listeners.EpoxyControllerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class HomeEpoxyRecyclerView extends EpoxyRecyclerView {
    public final kotlin.Lazy homeServiceController;
    public HomeEpoxyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        EpoxyControllerFactory homeServiceController = EpoxyControllerFactory.homeController;
        this.homeServiceController = kotlin.LazyKt.lazy(homeServiceController);
        // Reading the controller here forces the lazy initializer at once, so later calls to
        // getHomeServiceEpoxyController return this same instance.
        setController(getHomeServiceEpoxyController());
        setItemSpacingDp(12);
    }
    public final HomeEpoxyController getHomeServiceEpoxyController() {
        return (HomeEpoxyController) this.homeServiceController.getValue();
    }
}
