package app.preferences.flow

/** Stand-in for DataStore's androidx.datastore.preferences.core.Preferences under the name the release build gave it. */
abstract class f_2
