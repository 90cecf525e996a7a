/*
 * Builds one grid cell per graphic shape, using the shape's string form as the id. Each cell gets
 * the thumbnail url, a locked flag from ProAccess, and a click listener that passes the shape and
 * its position to the callback. Unlike the category controller, this one never reads selectedItem.
 * Every tap, including a repeated tap on the same shape, reaches the callback.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import billing.ProAccess;

import ixvelio.app.magiccut.data.editor.ImageGraphicShape;

public class GraphicEpoxyController extends BaseListEpoxyController<ImageGraphicShape> {

    public static final int $stable = 0;

    /**
     * Taps on the same shape are reported every time, and if no callback is set they are ignored.
     */
    private static final void buildModels$lambda$3$lambda$2$lambda$0(GraphicEpoxyController this$0,
            ImageGraphicShape $item, int position, GraphicItemModel model, GraphicItemView view, View clickedView,
            int adapterPosition) {
        kotlin.jvm.functions.Function2 callback = this$0.getCallback();
        if (callback != null) {
            callback.invoke($item, position);
        }
    }

    // Each item takes an equal share of the grid row
    private static final int buildModels$lambda$3$lambda$2$lambda$1(GraphicEpoxyController this$0,
            int totalSpanCount, int position, int itemCount) {
        // For example, a total of 12 spans with getSpanCount() of 4 gives each item 3 spans, so
        // four items fit in a row; integer division drops any remainder.
        return totalSpanCount / this$0.getSpanCount();
    }

    public static int spanSizeOf(GraphicEpoxyController controller, int totalSpanCount, int position,
            int itemCount) {
        return buildModels$lambda$3$lambda$2$lambda$1(controller, totalSpanCount, position, itemCount);
    }

    public static void onShapeClicked(GraphicEpoxyController controller, ImageGraphicShape shape, int position,
            GraphicItemModel model, GraphicItemView view, View clickedView, int adapterPosition) {
        buildModels$lambda$3$lambda$2$lambda$0(controller, shape, position, model, view, clickedView,
                adapterPosition);
    }

    @Override
    public void buildModels() {
        int index = 0;
        for (ImageGraphicShape item : getItems()) {
            int position = index;
            index++;
            GraphicItemModel model = new GraphicItemModel();
            // The shape's string form has to differ between shapes for Epoxy to tell the cells
            // apart.
            model.id(item.toString());
            String thumbnailPath = item.getThumbnailPath();
            // A shape with no thumbnail stops the whole build with IllegalArgumentException
            // instead of being skipped.
            if (thumbnailPath == null) {
                throw new IllegalArgumentException("url cannot be null");
            }
            // Bit 0 records that the url was set.
            model.assignedAttributes.set(0);
            model.onMutation();
            model.url = thumbnailPath;

            // The flag is true when ProAccess reports the shape's required level as locked, and it
            // is stored on the model as requirePro.
            boolean requiredPro = ProAccess.isLocked(item.getRequiredPro());

            model.onMutation();
            model.requirePro = requiredPro;
            model.onMutation();
            model.clickListener = new com.airbnb.epoxy.WrappedEpoxyModelClickListener(
                    new callbacks.ModelClickCallbacks(this, item, position, 5));
            model.spanSizeOverride = new callbacks.ResultAndSpanCallbacks(this, 3);
            add(model);
        }
    }
}
