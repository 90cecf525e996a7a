/*
 * Binds a root that already exists to its title, more icon and badge, each looked up once by ID,
 * with null for a missing ID. tvBadge is typed ImageView, so tv_badge in the layout must be an
 * ImageView, or the constructor throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.magiccut.R;

/** View binding of layout home_template_title_item_view (merged into its HomeTemplateTitleItemView). */
public final class TemplateTitleItemViewBinding {
    public final View root;
    public final TextView title;
    public final ImageView ivMore;
    public final ImageView tvBadge;

    private TemplateTitleItemViewBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.ivMore = root.findViewById(R.id.iv_more);
        this.tvBadge = root.findViewById(R.id.tv_badge);
    }

    public static TemplateTitleItemViewBinding bind(View root) {
        return new TemplateTitleItemViewBinding(root);
    }
}
