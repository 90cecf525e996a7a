package navigation

import kotlinx.coroutines.flow.MutableStateFlow

// Navigation's NavBackStackEntry and navigation-compose's navigator under the names the release
// build gave them: entries are those in transition, and complete ends one's transition.
class BackEntry

class EntryTracker {
    val entries = MutableStateFlow<List<BackEntry>>(emptyList())

    fun complete(entry: BackEntry) {
        entries.value -= entry
    }
}
