package snapshot;

import java.util.List;

/**
 * Stand-in for Compose foundation's LazyListState as its scroll helpers read it: the number of
 * items, and its layout info (which it holds itself here) with the visible items.
 */
public class SnapshotState {
    private final int totalItems;
    private final List<StateRecord> visibleItems;

    public SnapshotState(int totalItems, List<StateRecord> visibleItems) {
        this.totalItems = totalItems;
        this.visibleItems = visibleItems;
    }

    public int totalItems() {
        return totalItems;
    }

    public SnapshotState layoutInfo() {
        return this;
    }

    public Iterable<StateRecord> visibleItems() {
        return visibleItems;
    }
}
