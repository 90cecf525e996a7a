package snapshot;

import java.util.List;

/**
 * Stand-in for Compose foundation's LazyListState as its scroll helpers read it: the number of
 * items, and the layout's visible items (each a StateRecord).
 */
public class SnapshotState {
    private final int totalItems;
    private final LayoutInfo layoutInfo;

    public SnapshotState(int totalItems, List<StateRecord> visibleItems) {
        this.totalItems = totalItems;
        this.layoutInfo = new LayoutInfo(visibleItems);
    }

    public int totalItems() {
        return totalItems;
    }

    public LayoutInfo layoutInfo() {
        return layoutInfo;
    }

    public static final class LayoutInfo {
        private final List<StateRecord> visibleItems;

        LayoutInfo(List<StateRecord> visibleItems) {
            this.visibleItems = visibleItems;
        }

        public Iterable<StateRecord> visibleItems() {
            return visibleItems;
        }
    }
}
