/*
 * Writes strings into the "snap_edit" file that BillingRepository also writes; apply() updates
 * memory at once and saves to disk in the background.
 */
package common

import android.content.Context
import context.AppContext

/** The app's preferences ("snap_edit"). */
object AppPreferences {
    fun application(): Context = AppContext.get()

    fun saveString(context: Context, key: String, value: String) {
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
