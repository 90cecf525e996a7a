package snapshot;

/** Stand-in for Compose's lazy-list item index (DataIndex). */
public final class IndexKey {
    public final int index;

    public IndexKey(int index) {
        this.index = index;
    }
}
