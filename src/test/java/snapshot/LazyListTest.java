/*
 * Tests three more pieces used by the lazy list. CacheEditor built from two ints holds a scroll
 * position, with the index and the offset in two MutableStateImpl fields. CacheEditor built from
 * one int keeps TreeNodes in a set sorted by depth. SnapshotIndexer and ValueComparator count
 * items, look up a value by id, and sort records by the position a key map gives them.
 */
package snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import layout.NodeSet;
import layout.TreeNode;

import org.junit.Test;

import runtimestate.MutableStateImpl;

// The lazy list's pieces as LazyListState and the layout use them (CacheEditor kind 1 only holds fields).
public class LazyListTest {
    @Test
    public void scrollPositionUpdatesIndexAndOffset() {
        // Starts at index 2, offset 10. setIndexAndValue replaces both values, and a negative
        // index is refused with IllegalArgumentException.
        CacheEditor position = new CacheEditor(2, 10);
        position.setIndexAndValue(5, 30);
        // target holds an IndexKey and not a bare int, so the index is read through that key's
        // field.
        assertEquals(5, ((IndexKey) ((MutableStateImpl) position.target).getValue()).index);
        assertEquals(30, ((MutableStateImpl) position.extra).getValue());
        assertThrows(IllegalArgumentException.class, () -> position.setIndexAndValue(-1, 0));
    }

    private static TreeNode node(int depth, boolean attached) {
        TreeNode node = new TreeNode();
        node.depth = depth;
        node.attached = attached;
        return node;
    }

    @Test
    public void depthSortedSetOrdersNodesByDepthAndRemovesThem() {
        // Nodes added at depths 3, 0 and 1 come back ordered 0, 1, 3, whatever order they were
        // added in.
        CacheEditor set = new CacheEditor(0);
        TreeNode deep = node(3, true);
        TreeNode root = node(0, true);
        TreeNode middle = node(1, true);
        set.addNode(deep);
        set.addNode(root);
        set.addNode(middle);
        assertEquals(List.of(root, middle, deep), new ArrayList<>((NodeSet) set.owner));
        // removeNode returns whether the node was there: true the first time, false once it is
        // gone.
        assertTrue(set.removeNode(middle));
        assertFalse(set.removeNode(middle));
        assertEquals(List.of(root, deep), new ArrayList<>((NodeSet) set.owner));
        // A node that is not attached is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> set.addNode(node(2, false)));
    }

    @Test
    public void lazyListHelpersCountItemsAndOrderThemByKeyIndex() {
        // The first number is the id and the second the value, as findValueById shows: id 4 gives
        // 120, and an unknown id 9 gives null.
        StateRecord a = new StateRecord(3, 0, "a");
        StateRecord b = new StateRecord(4, 120, "b");
        StateRecord c = new StateRecord(5, 240, "c");
        SnapshotIndexer indexer = new SnapshotIndexer(new SnapshotState(40, List.of(a, b, c)));
        // getCount reports the count held by the state, 40, and not the three records.
        assertEquals(40, indexer.getCount());
        assertEquals(Integer.valueOf(120), indexer.findValueById(4));
        assertNull(indexer.findValueById(9));

        Map<Object, Integer> keyIndex = Map.of("a", 2, "b", 0, "c", 1);
        List<StateRecord> items = new ArrayList<>(List.of(a, b, c));
        // With 0, records sort by their key's index in keyIndex (b 0, c 1, a 2); with 1 the order
        // is reversed: a, c, b.
        items.sort(new ValueComparator(0, keyIndex));
        assertEquals(List.of(b, c, a), items);
        items.sort(new ValueComparator(1, keyIndex));
        assertEquals(List.of(a, c, b), items);
    }
}
