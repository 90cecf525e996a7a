package runtimestate;

import java.util.Comparator;

import layout.TreeNode;

/** Stand-in for Compose's depth comparator of layout nodes (kind 1): shallower first, then by identity. */
public final class OrderComparator implements Comparator<TreeNode> {
    public OrderComparator(int kind) {
    }

    @Override
    public int compare(TreeNode a, TreeNode b) {
        int byDepth = Integer.compare(a.depth, b.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
