package app.preferences.flow

import app.preferences.flow.a_2
import app.preferences.flow.f_2
import java.util.Collections

/**
 * Works on a copy: the transform edits a new map, never the entries of the preferences passed in.
 */
suspend fun PreferencesMapSuspend(
    preferences: f_2,
    transform: suspend (a_2) -> Any?
): a_2 {

    val map = Collections.unmodifiableMap((preferences as a_2).a)
    val linkedHashMap = map.toMutableMap()

    val newMutablePreference = a_2(linkedHashMap, false)
    transform(newMutablePreference)

    return newMutablePreference
}
