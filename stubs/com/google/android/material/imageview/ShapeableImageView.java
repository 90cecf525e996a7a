package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for com.google.android.material.imageview.ShapeableImageView (Material Components, an
 * AAR no registry serves as a jar): an ImageView; its shape appearance is not drawn.
 */
public class ShapeableImageView extends ImageView {
    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
