/*
 * Builds one category cell per item and handles taps on those cells. A tap on a category other
 * than the current selection reports the category and its list position to the callback, then
 * stores it as the selection. Storing it triggers a rebuild that moves the highlight. Models are
 * matched across builds by the category's id.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import ixvelio.app.magiccut.data.editor.ImageGraphicCategory;

import kotlin.jvm.internal.Intrinsics;

public class GraphicCategoryEpoxyController extends BaseListEpoxyController<ImageGraphicCategory> {

    public static final int $stable = 0;

    /**
     * Body of each cell's click listener, which uses only the category and its position.
     */
    private static final void buildModels$lambda$2$lambda$1$lambda$0(GraphicCategoryEpoxyController this$0,
            ImageGraphicCategory $item, int position, GraphicCategoryModel model, GraphicCategoryView view,
            View clickedView, int adapterPosition) {
        this$0.handleClickListener($item, position);
    }

    // Entry point used by the click listener created in buildModels
    public static void onCategoryClicked(GraphicCategoryEpoxyController controller, ImageGraphicCategory category,
            int position, GraphicCategoryModel model, GraphicCategoryView view, View clickedView,
            int adapterPosition) {
        buildModels$lambda$2$lambda$1$lambda$0(controller, category, position, model, view, clickedView,
                adapterPosition);
    }

    /**
     * A tap on the category that is already selected does nothing: the callback is not called and
     * no rebuild is requested.
     */
    private final void handleClickListener(ImageGraphicCategory category, int position) {
        if (Intrinsics.areEqual(getSelectedItem(), category)) {
            return;
        }
        kotlin.jvm.functions.Function2 callback = getCallback();
        if (callback != null) {
            callback.invoke(category, position);
        }
        // The selection is set after the callback runs, so during the callback getSelectedItem
        // still returns the previous selection.
        setSelectedItem(category);
    }

    @Override
    public void buildModels() {
        int index = 0;
        for (ImageGraphicCategory category : getItems()) {
            int position = index;
            index++;
            GraphicCategoryModel model = new GraphicCategoryModel();
            model.id(category.getId());
            String title = category.getTitle();
            // A null title becomes an empty string, because the model requires a title (addTo
            // throws unless bit 0 is set) and the view rejects null titles.
            if (title == null) {
                title = "";
            }
            // Bit 0 records that the title was set, and addTo checks it.
            model.setFields.set(0);
            model.onMutation();
            model.title = title;
            String url = category.getThumbnailPath();
            model.onMutation();
            model.thumbnailPath = url;
            model.onMutation();
            // This flag is recomputed on every build, so changing the selection changes it for
            // both the old and new categories, and Epoxy rebinds those two cells.
            model.itemSelected = Intrinsics.areEqual(getSelectedItem(), category);
            model.onMutation();
            // The captured position is the index in getItems at build time; for example, the third
            // category gets 2.
            model.clickListener = new WrappedEpoxyModelClickListener(
                    new callbacks.ModelClickCallbacks(this, category, position, 4));
            add(model);
        }
    }
}
