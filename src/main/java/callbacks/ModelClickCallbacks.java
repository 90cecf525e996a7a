/*
 * Routes Epoxy model clicks to the static handler of the right controller, chosen by kind. The
 * controller, item and position are captured when the listener is built, while the model, view and
 * adapter position come with the click. Each handler receives all of these, so the casts must
 * match the kind; a wrong pairing throws ClassCastException.
 */
package callbacks;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.template.list.TemplateCategoryItemView;
import app.template.list.TemplateCategoryItemViewModel;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory;
import ixvelio.app.magiccut.data.editor.ImageGraphicShape;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryModel;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemModel;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemView;
import ixvelio.app.magiccut.screen.home.list.TemplateCategoryController;

/**
 * Model click listeners that the release build merged into one class: kind 4 is a tap on a
 * category tile of an insert menu, 5 on a graphic of its grid, 6 on a category chip of the
 * template list.
 */
public final class ModelClickCallbacks implements OnModelClickListener<EpoxyModel<?>, Object> {
    public final Object controller;
    public final Object item;
    /**
     * The item's position when the listener was made; the adapterPosition passed to onClick is the
     * position at click time and can differ once the list changes.
     */
    public final int position;
    public final int kind;

    public ModelClickCallbacks(Object controller, Object item, int position, int kind) {
        this.controller = controller;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(EpoxyModel<?> model, Object parentView, View clickedView, int adapterPosition) {
        // Any kind other than 4 or 5 falls through to the template category handler.
        switch (kind) {
            case 4:
                GraphicCategoryEpoxyController.onCategoryClicked((GraphicCategoryEpoxyController) controller, (ImageGraphicCategory) item, position,
                        (GraphicCategoryModel) model, (GraphicCategoryView) parentView, clickedView, adapterPosition);
                // Returning here keeps the click from also reaching the template category handler.
                return;
            case 5:
                GraphicEpoxyController.onShapeClicked((GraphicEpoxyController) controller, (ImageGraphicShape) item, position,
                        (GraphicItemModel) model, (GraphicItemView) parentView, clickedView, adapterPosition);
                return;
        }
        TemplateCategoryController.onCategoryClick((TemplateCategoryController) controller, (HomeTemplateCategory) item, position,
                (TemplateCategoryItemViewModel) model, (TemplateCategoryItemView) parentView, clickedView, adapterPosition);
    }
}
