/*
 * Holds three views and a kind number: inflate fills it from graphic_menu with kind 0, and other
 * callers build it directly for other layouts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import ixvelio.app.magiccut.R;
import androidx.viewbinding.ViewBindings;

/**
 * View bindings that the release build merged into one class, their views in order (kind says
 * which layout): graphic_menu (rcvCategory, rcvList, root LinearLayout) and, kind 4,
 * editor_sub_menu_graphic_item_view (root, imPro, image).
 */
public final class GraphicMenuBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public GraphicMenuBinding(View firstView, View secondView, View thirdView, int kind) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public static GraphicMenuBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.graphic_menu, null, false);
        // id always holds the last ID looked up, so the exception below names the view that was
        // missing: rcv_category if that lookup failed, otherwise rcv_list.
        int id = R.id.rcv_category;
        // findChildViewById searches the children of root, not root itself.
        View rcvCategory = ViewBindings.findChildViewById(root, id);
        if (rcvCategory != null) {
            id = R.id.rcv_list;
            View rcvList = ViewBindings.findChildViewById(root, id);
            if (rcvList != null) {
                // Readers of the fields depend on this order: rcvCategory, rcvList, then the root,
                // with kind 0.
                return new GraphicMenuBinding(rcvCategory, rcvList, root, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
