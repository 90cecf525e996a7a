/*
 * Answers index queries against a snapshot state. getCount returns the state's total number of
 * items. findValueById scans only the currently visible items for a matching index and returns
 * that item's offset, or null when the item is not visible.
 */
package snapshot;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotIndexer
{
    public final SnapshotState state;
    
    /**
     * Always 100, set in the constructor.
     */
    public final int limit;
    
    public SnapshotIndexer(final SnapshotState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.limit = 100;
    }
    
    public final int getCount() {
        return this.state.totalItems();
    }
    
    public final Integer findValueById(final int n) {
        for (final StateRecord next : this.state.layoutInfo().visibleItems()) {
            if (next.index == n) {
                return (next != null) ? next.offset : null;
            }
        }
        return null;
    }
}
