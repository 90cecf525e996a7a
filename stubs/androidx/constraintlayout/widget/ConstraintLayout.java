package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for androidx.constraintlayout.widget.ConstraintLayout (constraintlayout, an AAR no
 * registry serves as a jar). It solves no constraints: its children are stacked top to bottom, so
 * each shows.
 */
public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
