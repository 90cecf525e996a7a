/*
 * Turns a dotted version string into one comparable number, and checks strings for web url and
 * content uri prefixes.
 */
package app.context

// "2.2.6" gives 20206: up to three parts of two digits each, missing parts count as 0
fun String.parseVersion(): Int {
    // Parts that are not whole numbers, such as beta, also count as 0.
    val parts = split(".").map { it.trim().toIntOrNull() ?: 0 }
    return (0 until 3).fold(0) { acc, i -> acc * 100 + (parts.getOrNull(i) ?: 0) }
}

fun String.isUrl(): Boolean = startsWith("http://") || startsWith("https://")

fun String.isContentUri(): Boolean = startsWith("content://")
