/*
 * Runs transform on a copy of the given preferences and returns that copy. The contents are copied
 * into a new mutable map wrapped in MutablePreferences, so the input is left unchanged.
 */
package app.preferences.flow

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.util.Collections

suspend fun PreferencesMapSuspend(
    preferences: Preferences,
    transform: suspend (MutablePreferences) -> Any?
): MutablePreferences {

    // The cast throws ClassCastException for any Preferences that is not a MutablePreferences.
    val map = Collections.unmodifiableMap((preferences as MutablePreferences).asMap())
    val linkedHashMap = map.toMutableMap()

    val newMutablePreference = MutablePreferences(linkedHashMap, false)
    transform(newMutablePreference)

    return newMutablePreference
}
