@file:JvmName("ViewKt")

package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** Stand-in for core-ktx's View extensions (core, an AAR no registry serves as a jar). */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}
