package androidx.datastore.preferences.core

/** Stand-in for DataStore's Preferences (an AAR no registry serves as a jar): a map of values by key. */
abstract class Preferences {
    abstract fun asMap(): Map<Any, Any>
}
