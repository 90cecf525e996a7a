/*
 * Binds a root that already exists, looking up its preview, thumbnail, title and pro icon once by
 * ID; bind inflates nothing, and a missing ID leaves its field null. viewThumbnail and title must
 * be an ImageView and a TextView, or construction throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.magiccut.R;

/** View binding of layout home_template_item_view (merged into its TemplateItemView). */
public final class TemplateItemViewBinding {
    public final View root;
    public final View previewWithThumbnail;
    public final ImageView viewThumbnail;
    public final TextView title;
    public final View iconPro;

    private TemplateItemViewBinding(View root) {
        this.root = root;
        this.previewWithThumbnail = root.findViewById(R.id.preview_with_thumbnail);
        this.viewThumbnail = root.findViewById(R.id.view_thumbnail);
        this.title = root.findViewById(R.id.title);
        this.iconPro = root.findViewById(R.id.icon_pro);
    }

    public static TemplateItemViewBinding bind(View root) {
        return new TemplateItemViewBinding(root);
    }
}
