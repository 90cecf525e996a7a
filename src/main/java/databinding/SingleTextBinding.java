/*
 * Keeps a root, its one TextView and a variant number exactly as passed in; no lookup happens, so
 * nothing checks that the TextView belongs to root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

/** View binding of a layout with one TextView (add_text_style_item_view: tv_text). */
public final class SingleTextBinding {
    public final View root;
    public final TextView textView;
    public final int variant;

    public SingleTextBinding(View root, TextView textView, int variant) {
        this.root = root;
        this.textView = textView;
        this.variant = variant;
    }
}
