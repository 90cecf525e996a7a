// Stand-in for androidx.core.view's View extensions (core-ktx, an AAR no registry serves as a jar).
package androidx.core.view

import android.view.View

/** Visible, or else gone. */
inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
