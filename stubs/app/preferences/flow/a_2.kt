package app.preferences.flow

/**
 * Stand-in for DataStore's MutablePreferences under the name the release build gave it: the
 * preferences map (a), and whether it starts frozen.
 */
class a_2(val a: MutableMap<Any, Any>, val frozen: Boolean) : f_2()
