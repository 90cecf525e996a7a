/*
 * Holds the root and the views of view_layer_wrapper exactly as the constructor receives them:
 * three LayerImageViews (main, outline, shadow) and the tapToReplace row. No lookup or null check
 * happens here, so the builder must pass views from that layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView;

/** View binding of layout view_layer_wrapper (a merge layout), built by LayerWrapperView. */
public final class LayerWrapperBinding {
    public final View root;
    public final LayerImageView main;
    public final LayerImageView outline;
    public final LayerImageView shadow;
    public final LinearLayout tapToReplace;

    public LayerWrapperBinding(View root, LayerImageView main, LayerImageView outline, LayerImageView shadow, LinearLayout tapToReplace) {
        this.root = root;
        this.main = main;
        this.outline = outline;
        this.shadow = shadow;
        this.tapToReplace = tapToReplace;
    }
}
