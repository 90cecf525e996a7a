package yf

import android.content.Context
import context.AppContext

/** The app's preferences ("snap_edit"), under the name the release build gave their helpers. */
object ProActivityIntents {
    fun application(): Context = AppContext.get()

    fun saveString(context: Context, key: String, value: String) {
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
