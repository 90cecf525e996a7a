package snapshot

// Compose runtime's SnapshotStateObserver scope map under the name the release build gave it:
// observers is told of each state read while its scope runs.
class StateObserver(val observers: (Any) -> Unit)
