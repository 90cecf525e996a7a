package support

import androidx.compose.runtime.snapshots.Snapshot

// Compose runtime's Snapshot.observe(readObserver, null, block) under the name the release build gave it.
object SharedHelper {
    @JvmStatic
    fun runObserved(readObserver: (Any) -> Unit, block: () -> Any?) = Snapshot.observe(readObserver, null, block)
}
