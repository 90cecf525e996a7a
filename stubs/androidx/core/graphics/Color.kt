// Stand-in for androidx.core.graphics' color extensions (core-ktx, an AAR no registry serves as a jar).
package androidx.core.graphics

import android.graphics.Color

/** The color a "#RRGGBB" or "#AARRGGBB" string (or a color name) stands for. */
fun String.toColorInt(): Int = Color.parseColor(this)
