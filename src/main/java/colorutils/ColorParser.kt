/*
 * Null input and unreadable text both make parseColor throw RuntimeException subclasses, so one
 * catch covers both.
 */
package colorutils

import android.graphics.Color

object ColorParser {
    /** A template's "#RRGGBB" or "#AARRGGBB" color; black when there is none or it can't be read. */
    @JvmStatic
    fun parseColor(color: String?): Int =
        try {
            Color.parseColor(color)
        } catch (e: RuntimeException) {
            Color.BLACK
        }
}
