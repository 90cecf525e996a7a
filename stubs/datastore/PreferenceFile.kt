package datastore

// DataStore's preferencesDataStore delegate under the name the release build gave it: its file name.
class PreferenceFile(val name: String)
