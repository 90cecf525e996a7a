package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx.recyclerview.widget.GridLayoutManager (recyclerview, an AAR no registry
 * serves as a jar): vertical rows of spanCount columns, each item taking the spans its
 * SpanSizeLookup gives; RecyclerView places them.
 */
public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    /**
     * Null until set; GridLayoutManager starts with a DefaultSpanSizeLookup giving every item one
     * span.
     */
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
