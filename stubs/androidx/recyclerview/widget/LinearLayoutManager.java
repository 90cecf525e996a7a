package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager (recyclerview, an AAR no registry
 * serves as a jar): items in one line, vertical or horizontal; RecyclerView places them.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Ignores reverseLayout, which reverses item order in androidx.
        this.orientation = orientation;
    }
}
