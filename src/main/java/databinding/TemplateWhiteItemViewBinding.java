/*
 * Keeps a root with its container, preview container, title and thumbnail exactly as the caller
 * passes them; nothing is looked up or checked, so the caller's lookups and argument order decide
 * each field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout home_template_empty_item_view (merged into its HomeTemplateEmptyItemView). */
public final class TemplateWhiteItemViewBinding {
    public final View root;
    public final ConstraintLayout container;
    public final FrameLayout previewContainer;
    public final TextView title;
    public final ImageView viewThumbnail;

    public TemplateWhiteItemViewBinding(View root, ConstraintLayout container, FrameLayout previewContainer, TextView title, ImageView viewThumbnail) {
        this.root = root;
        this.container = container;
        this.previewContainer = previewContainer;
        this.title = title;
        this.viewThumbnail = viewThumbnail;
    }
}
