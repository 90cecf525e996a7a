package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for androidx.constraintlayout.widget.ConstraintLayout (constraintlayout, an AAR no
 * registry serves as a jar). It solves no constraints: its children are stacked top to bottom, so
 * each shows. A child whose LayoutParams give a dimensionRatio ("w:h") is as tall as its width
 * and that ratio make it.
 */
public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Only "w:h" is taken; ConstraintLayout also accepts one number or a "W,"/"H," prefix.
        String[] ratio = lp.dimensionRatio == null ? null : lp.dimensionRatio.split(":");
        if (ratio == null || ratio.length != 2) {
            super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
            return;
        }
        int childWidthSpec = getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        int width = MeasureSpec.getSize(childWidthSpec);
        // Height always follows width; ConstraintLayout sizes only a 0dp side by the ratio.
        int height = Math.round(width * Float.parseFloat(ratio[1]) / Float.parseFloat(ratio[0]));
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) lp) : new LayoutParams(lp.width, lp.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public String dimensionRatio;

        public LayoutParams(Context context, AttributeSet attrs) {
            // The XML ratio attribute is not read, so dimensionRatio is only set from code.
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
