/*
 * Holds a titled layout's root and title views together with kind, which tells which layout they
 * came from; all three are fixed when constructed.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of a layout with a title (the release build merged such bindings into one class;
 * kind 3 is editor_sub_menu_item_gallery_category).
 */
public final class TitledItemBinding {
    public final View root;
    public final TextView titleView;
    public final int kind;

    public TitledItemBinding(View root, TextView titleView, int kind) {
        this.root = root;
        this.titleView = titleView;
        this.kind = kind;
    }
}
