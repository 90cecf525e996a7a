package providers;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyController;

import kotlin.jvm.functions.Function0;

// PLACEHOLDER for app.editor.listeners.EpoxyControllerFactory.homeController (kind 7: a new
// HomeEpoxyController) until EpoxyControllerFactory.java comes into the build: point
// HomeEpoxyRecyclerView at it then and delete this file.
public final class HomeServiceLayoutHandler implements Function0<HomeEpoxyController> {
    public static final HomeServiceLayoutHandler INSTANCE = new HomeServiceLayoutHandler();

    @Override
    public HomeEpoxyController invoke() {
        return new HomeEpoxyController();
    }
}
