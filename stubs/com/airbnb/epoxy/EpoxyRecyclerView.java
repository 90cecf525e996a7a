package com.airbnb.epoxy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.airbnb.epoxy.EpoxyRecyclerView (Epoxy, an AAR no registry serves as a jar): a
 * RecyclerView, vertical unless given another layout manager (in code or in its XML), that shows a
 * controller's models, with even spacing between items; a grid gives the controller its span
 * count and takes each model's span size.
 */
public class EpoxyRecyclerView extends RecyclerView {
    private EpoxyController controller;

    public EpoxyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpoxyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setController(EpoxyController controller) {
        this.controller = controller;
        setAdapter(controller.getAdapter());
        useSpanSizes();
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        useSpanSizes();
    }

    private void useSpanSizes() {
        if (controller != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            controller.setSpanCount(grid.getSpanCount());
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return controller.getModels().get(position).getSpanSizeInternal(grid.getSpanCount(), position, controller.getModels().size());
                }
            });
        }
    }

    public void setItemSpacingDp(int dp) {
        setItemSpacingPx(Math.round(dp * getResources().getDisplayMetrics().density));
    }

    public void setItemSpacingPx(int px) {
        itemSpacing = px;
        requestLayout();
    }
}
