package factories;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import layout.TreeNode;

/** Stand-in for the initialiser of Compose DepthSortedSet's map of recorded node depths. */
public final class MapInitializers {
    public static final Function0<Map<TreeNode, Integer>> NODE_DEPTHS = LinkedHashMap::new;

    private MapInitializers() {
    }
}
