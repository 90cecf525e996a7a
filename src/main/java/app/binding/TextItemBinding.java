/*
 * A plain holder of a layout's root view, its title TextView and a variant number, all final and
 * set once by the constructor, with no behaviour of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of a layout that holds one title (the release build merged such bindings into one
 * class; variant says which layout: 2 is all_template_category_item_view).
 */
public final class TextItemBinding {
    public final View root;
    public final TextView title;
    public final int variant;

    public TextItemBinding(View root, TextView title, int variant) {
        this.root = root;
        this.title = title;
        this.variant = variant;
    }
}
