package ixvelio.app.magiccut.screen.home.view;

/** Property delegate of HomeEpoxyController (index 0..5): a change of the property rebuilds the models. */
public final class ControllerPropertyDelegate extends uh.a_2 {
    public final HomeEpoxyController controller;
    public final int index;

    public ControllerPropertyDelegate(Object initialValue, HomeEpoxyController controller, int index) {
        super(initialValue);
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void c(kotlin.reflect.KProperty property) {
        controller.requestModelBuild();
    }
}
