package com.facebook.internal;

import android.view.View;

/** App helpers that the release build merged into one class. */
public final class x_2 {
    private x_2() {
    }

    /** The view's parent, as a view. */
    public static View C(View view) {
        return (View) view.getParent();
    }
}
