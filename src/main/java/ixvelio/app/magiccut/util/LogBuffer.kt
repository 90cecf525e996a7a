/*
 * Keeps the newest log lines in memory as "tag: message" strings, with one lock over reads and
 * writes.
 */
package ixvelio.app.magiccut.util

import timber.log.Timber

/** The app's latest log lines (a Timber tree the application plants), which "Copy logs" copies. */
object LogBuffer : Timber.Tree {
    private const val MAX_LINES = 1000
    private val lines = ArrayDeque<String>()

    val logs: List<String>
        get() = synchronized(lines) { lines.toList() }

    override fun log(priority: Int, tag: String?, message: String) {
        synchronized(lines) {
            if (lines.size == MAX_LINES) lines.removeFirst()
            lines.addLast("$tag: $message")
        }
    }
}
