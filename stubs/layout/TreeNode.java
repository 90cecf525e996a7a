package layout;

/** Stand-in for Compose's LayoutNode: its depth, and whether it is attached to an owner. */
public class TreeNode {
    public int depth;
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }
}
