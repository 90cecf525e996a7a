package com.airbnb.epoxy;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.airbnb.epoxy.Carousel (Epoxy, an AAR no registry serves as a jar): a
 * horizontal EpoxyRecyclerView that shows the models it is given, with padding around them and
 * spacing between them.
 */
public class Carousel extends EpoxyRecyclerView {
    private final ModelsController models = new ModelsController();

    public Carousel(Context context) {
        super(context, null, 0);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setClipToPadding(false);
        setController(models);
    }

    public void setModels(List<? extends EpoxyModel<?>> models) {
        this.models.models = new ArrayList<>(models);
        this.models.requestModelBuild();
    }

    public void setPadding(Padding padding) {
        float density = getResources().getDisplayMetrics().density;
        setPadding(Math.round(padding.left * density), Math.round(padding.top * density),
                Math.round(padding.right * density), Math.round(padding.bottom * density));
        setItemSpacingPx(Math.round(padding.itemSpacing * density));
    }

    /** The carousel's padding and the spacing between its items, in dp. */
    public static class Padding {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;
        public final int itemSpacing;

        /**
         * The values are taken as dp here, since setPadding multiplies them by density; Epoxy's
         * five-argument constructor takes pixels, and dp values go through Padding.dp.
         */
        public Padding(int left, int top, int right, int bottom, int itemSpacing) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.itemSpacing = itemSpacing;
        }
    }

    private static final class ModelsController extends EpoxyController {
        List<EpoxyModel<?>> models = new ArrayList<>();

        @Override
        protected void buildModels() {
            for (EpoxyModel<?> model : models) {
                add(model);
            }
        }
    }
}
