package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView (recyclerview, an AAR no registry serves
 * as a jar). It recycles nothing: the adapter creates and binds a view for every item, which are
 * this view's children in adapter order, laid out by the layout manager's orientation and span
 * count; the content scrolls (drag, scrollBy, scrollToPosition) and scroll listeners hear of it,
 * and of each layout that changes the number of items.
 * Obfuscated names as the callers use them: h = addOnScrollListener, g0 = scrollToPosition, k0 =
 * smoothScrollToPosition (which jumps too, under its own name as well).
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    /** Space between items and between grid rows, in pixels (EpoxyRecyclerView sets it). */
    protected int itemSpacing;
    /** Where each item starts along the list, and across it (its column in a grid). */
    private int[] offsets = new int[0];
    private int[] crossOffsets = new int[0];
    private int contentLength;
    private float lastX, lastY;
    private boolean dragging;
    private int laidOutCount = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** A layout manager named in XML (app:layoutManager, app:spanCount, android:orientation) is made here. */
    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        String manager = null;
        int spanCount = 1;
        int orientation = VERTICAL;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeName(i)) {
                case "layoutManager":
                    manager = attrs.getAttributeValue(i);
                    break;
                case "spanCount":
                    spanCount = attrs.getAttributeIntValue(i, 1);
                    break;
                case "orientation":
                    orientation = attrs.getAttributeIntValue(i, VERTICAL);
                    break;
            }
        }
        if (manager != null) {
            // Any name ending in GridLayoutManager, StaggeredGridLayoutManager included, gives a
            // vertical GridLayoutManager and any other a LinearLayoutManager; RecyclerView builds
            // the named class by reflection, and it reads its own attributes.
            setLayoutManager(manager.endsWith("GridLayoutManager") ? new GridLayoutManager(context, spanCount)
                    : new LinearLayoutManager(context, orientation, false));
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached = this;
        }
        populate();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public final void h(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public final void g0(int position) {
        scrollToPosition(position);
    }

    public final void k0(int position) {
        scrollToPosition(position);
    }

    public final void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /**
     * Scrolls the least that shows the whole item, as LinearLayoutManager does: an item before
     * the shown part comes to the start of the list, one after it to the end.
     */
    public void scrollToPosition(int position) {
        // Before the first measure offsets is empty and the call is dropped; LinearLayoutManager
        // keeps the position and scrolls there at the next layout.
        if (position >= 0 && position < offsets.length) {
            boolean vertical = isVertical();
            View child = getChildAt(position);
            int current = vertical ? getScrollY() : getScrollX();
            int start = offsets[position] - (vertical ? getPaddingTop() : getPaddingLeft());
            int end = offsets[position] + (vertical ? child.getHeight() + getPaddingBottom() - getHeight()
                    : child.getWidth() + getPaddingRight() - getWidth());
            int target = start < current ? start : end > current ? end : current;
            scrollBy(vertical ? 0 : target - current, vertical ? target - current : 0);
        }
    }

    @Override
    public void scrollBy(int dx, int dy) {
        boolean vertical = isVertical();
        int viewport = vertical ? getHeight() : getWidth();
        int max = Math.max(0, contentLength - viewport);
        int current = vertical ? getScrollY() : getScrollX();
        int next = Math.max(0, Math.min(max, current + (vertical ? dy : dx)));
        if (vertical) {
            // This moves View's scroll offset, so getScrollX/Y change; in RecyclerView they stay
            // 0, as it moves its children and its scrollTo only logs a warning.
            scrollTo(0, next);
        } else {
            scrollTo(next, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.b(this, l - oldl, t - oldt);
        }
    }

    public int getChildAdapterPosition(View child) {
        // A non-child gives -1 here; RecyclerView throws IllegalArgumentException for a view with
        // another parent.
        return indexOfChild(child);
    }

    /** The holder of the item that holds view, or null when view is not in an item. */
    public ViewHolder findContainingViewHolder(View view) {
        while (view != null && view.getParent() != this) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null ? null : holders.get(indexOfChild(view));
    }

    /** Makes and binds a view for every item, after the old ones are let go. */
    void populate() {
        for (ViewHolder holder : holders) {
            adapter.onViewRecycled(holder);
        }
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                adapter.onBindViewHolder(holder, position);
                holders.add(holder);
                addView(holder.itemView);
            }
        }
        requestLayout();
        invalidate();
    }

    private boolean isVertical() {
        // With no layout manager the items are still made, laid out and scrolled vertically here,
        // while RecyclerView skips layout and shows none.
        return layoutManager == null || layoutManager.orientation == VERTICAL;
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private int spanSize(int position) {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            if (lookup != null) {
                // A span size outside 1 to spanCount is clamped here, where GridLayoutManager
                // throws IllegalArgumentException for one above spanCount.
                return Math.max(1, Math.min(spanCount(), lookup.getSpanSize(position)));
            }
        }
        return 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int count = getChildCount();
        offsets = new int[count];
        int[] cross = new int[count];
        // Cross size: the width of a vertical list, the height of a horizontal one.
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int crossSize = MeasureSpec.getSize(crossSpec) - crossPadding;
        int spans = spanCount();
        float cell = (crossSize - (spans - 1) * itemSpacing) / (float) spans;
        int along = vertical ? getPaddingTop() : getPaddingLeft();
        int maxCross = 0;
        int span = 0;
        int lineLength = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int size = spanSize(i);
            if (span > 0 && span + size > spans) {
                along += lineLength + itemSpacing;
                span = 0;
                lineLength = 0;
            }
            int available = Math.round(cell * size + itemSpacing * (size - 1));
            LayoutParams lp = child.getLayoutParams();
            int crossLp = vertical ? lp.width : lp.height;
            int crossChildSpec = crossLp >= 0 ? MeasureSpec.makeMeasureSpec(crossLp, MeasureSpec.EXACTLY)
                    : !crossKnown ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(available, crossLp == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            int alongLp = vertical ? lp.height : lp.width;
            int alongChildSpec = alongLp >= 0 ? MeasureSpec.makeMeasureSpec(alongLp, MeasureSpec.EXACTLY)
                    : alongLp == LayoutParams.MATCH_PARENT && !vertical
                    ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) {
                child.measure(crossChildSpec, alongChildSpec);
            } else {
                child.measure(alongChildSpec, crossChildSpec);
            }
            offsets[i] = along;
            cross[i] = Math.round(span * (cell + itemSpacing));
            int childAlong = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            lineLength = Math.max(lineLength, childAlong);
            maxCross = Math.max(maxCross, cross[i] + childCross);
            span += size;
        }
        contentLength = along + lineLength + (vertical ? getPaddingBottom() : getPaddingRight());
        crossOffsets = cross;
        int alongSpec = vertical ? heightSpec : widthSpec;
        int alongSize = MeasureSpec.getMode(alongSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(alongSpec)
                : MeasureSpec.getMode(alongSpec) == MeasureSpec.AT_MOST ? Math.min(contentLength, MeasureSpec.getSize(alongSpec))
                : contentLength;
        int crossResult = crossKnown && MeasureSpec.getMode(crossSpec) == MeasureSpec.EXACTLY ? crossSize + crossPadding
                : crossKnown ? Math.min(maxCross + crossPadding, crossSize + crossPadding) : maxCross + crossPadding;
        setMeasuredDimension(vertical ? crossResult : alongSize, vertical ? alongSize : crossResult);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        for (int i = 0; i < getChildCount() && i < offsets.length; i++) {
            View child = getChildAt(i);
            int x = vertical ? getPaddingLeft() + crossOffsets[i] : offsets[i];
            int y = vertical ? offsets[i] : getPaddingTop() + crossOffsets[i];
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        // A shorter content after a rebuild keeps the scroll within it.
        scrollBy(0, 0);
        // As the real list does when the range of laid-out items changes.
        if (laidOutCount != getChildCount()) {
            laidOutCount = getChildCount();
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.b(this, 0, 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event, true);
        return true;
    }

    /** Drags along the list's own axis once the finger has moved past the touch slop that way. */
    private boolean track(MotionEvent event, boolean touching) {
        boolean vertical = isVertical();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = lastX - event.getX();
                float dy = lastY - event.getY();
                float along = vertical ? dy : dx;
                float across = vertical ? dx : dy;
                // RecyclerView starts a drag on the slop alone, whatever the cross motion, and
                // drops the slop from its first scroll, which here takes the whole distance.
                if (!dragging && Math.abs(along) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(along) > Math.abs(across)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollBy(Math.round(dx), Math.round(dy));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return dragging;
            // Every other action, a second finger going down or up included, ends the drag here;
            // RecyclerView follows the new pointer instead.
            default:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging) {
                    // Only a drag's end is reported, as 0 (SCROLL_STATE_IDLE); RecyclerView also
                    // reports 1 as a drag starts and 2 while a fling settles, and no fling follows
                    // here.
                    for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                        listener.a(0, this);
                    }
                }
                return wasDragging && !touching;
        }
    }

    /** Makes and binds item views; notifyDataSetChanged makes them again. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * Only the last list given this adapter hears notifyDataSetChanged; RecyclerView registers
         * an observer per list, so one adapter can serve several.
         */
        RecyclerView attached;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            if (attached != null) {
                // All views are rebuilt at once; RecyclerView marks the items invalid and rebinds
                // them at the next layout pass.
                attached.populate();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /**
     * Says how the items are placed (orientation; GridLayoutManager adds spans). Obfuscated names
     * as the callers use them: z = getChildCount, K = getPosition, X0 = findOneVisibleChild.
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = VERTICAL;

        public final int z() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public static int K(View view) {
            return ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
        }

        /**
         * The first child from fromIndex towards toIndex (exclusive) that shows in the list:
         * wholly when completelyVisible, or in part when acceptPartiallyVisible.
         */
        public final View X0(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
            View partial = null;
            int step = toIndex > fromIndex ? 1 : -1;
            boolean vertical = recyclerView.isVertical();
            int start = vertical ? recyclerView.getScrollY() : recyclerView.getScrollX();
            int end = start + (vertical ? recyclerView.getHeight() : recyclerView.getWidth());
            for (int i = fromIndex; i != toIndex; i += step) {
                View child = recyclerView.getChildAt(i);
                int childStart = vertical ? child.getTop() : child.getLeft();
                int childEnd = vertical ? child.getBottom() : child.getRight();
                boolean whole = childStart >= start && childEnd <= end;
                boolean some = childStart < end && childEnd > start;
                if (completelyVisible ? whole : some) {
                    return child;
                }
                if (acceptPartiallyVisible && some && partial == null) {
                    partial = child;
                }
            }
            return partial;
        }
    }

    /** Hears of scrolls: a = onScrollStateChanged(newState, view), b = onScrolled(view, dx, dy). */
    public abstract static class OnScrollListener {
        public void a(int newState, RecyclerView recyclerView) {
        }

        public void b(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
