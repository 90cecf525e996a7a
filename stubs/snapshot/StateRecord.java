package snapshot;

/** Stand-in for Compose foundation's LazyListItemInfo: an item's index, offset and key. */
public final class StateRecord {
    public final int index;
    public final int offset;
    public final Object key;

    public StateRecord(int index, int offset, Object key) {
        this.index = index;
        this.offset = offset;
        this.key = key;
    }
}
