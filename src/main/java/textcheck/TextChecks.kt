/*
 * String checks: blank or null text has no content, a local source is matched by its prefix, and a
 * remote one by isUrl.
 */
package textcheck

import app.context.isUrl

fun String?.hasContent(): Boolean = !isNullOrBlank()

// A file in the app or on the device: asset, file or content uri, or an absolute path
fun String.isLocal(): Boolean =
    startsWith("file://") || startsWith("content://") || startsWith("android.resource://") || startsWith("/")

fun String.isRemote(): Boolean = isUrl()
