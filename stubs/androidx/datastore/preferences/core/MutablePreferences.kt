package androidx.datastore.preferences.core

/** Stand-in for DataStore's MutablePreferences: the preferences map, and whether it starts frozen. */
class MutablePreferences(private val preferencesMap: MutableMap<Any, Any>, val startFrozen: Boolean) : Preferences() {
    override fun asMap(): Map<Any, Any> = preferencesMap

    operator fun set(key: Any, value: Any) {
        preferencesMap[key] = value
    }
}
