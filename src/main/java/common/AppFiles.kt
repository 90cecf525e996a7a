/*
 * Exposes the LOCAL_PREFIX constant as a static root path for Java callers.
 */
package common

import kk.LOCAL_PREFIX

/** Where the app's data lives: what ships with the app is read from its assets. */
object AppFiles {
    @JvmStatic
    fun rootDir(): String = LOCAL_PREFIX
}
