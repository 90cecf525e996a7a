/*
 * Carries a root, an icon and a title, built by whatever inflated the layout; kind tells readers
 * which layout the three views came from, and nothing here checks that they match.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a layout with an icon over a title (the release build merged such bindings into
 * one class; kind 0 is editor_sub_menu_item_category).
 */
public final class IconTitleBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final int kind;

    public IconTitleBinding(View rootView, ImageView icon, TextView title, int kind) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.kind = kind;
    }
}
