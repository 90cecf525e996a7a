package androidx.compose.runtime.snapshots

// Stand-in for Compose's Snapshot.observe: runs block telling readObserver of each state it reads
// (there are no snapshots to isolate; writes go to the states at once).
class Snapshot {
    companion object {
        internal var readObserver: ((Any) -> Unit)? = null

        /**
         * writeObserver is ignored; Compose reports writes to it.
         */
        fun <T> observe(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?, block: () -> T): T {
            val outer = this.readObserver
            this.readObserver = readObserver
            try {
                return block()
            } finally {
                this.readObserver = outer
            }
        }
    }
}
