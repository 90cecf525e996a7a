package layout;

import java.util.Comparator;
import java.util.TreeSet;

/** Stand-in for the sorted set of layout nodes in Compose's DepthSortedSet. */
public final class NodeSet extends TreeSet<TreeNode> {
    public NodeSet(Comparator<TreeNode> comparator) {
        super(comparator);
    }
}
