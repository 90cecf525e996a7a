/*
 * Looks up the remove-bg editor's brush view, two images, overlay and buttons once by ID, from a
 * root that code in this package, such as MainEditorBinding, has already inflated; this class has
 * no inflate of its own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.removebg.customview.BrushEditorView;

/** View binding of layout fragment_remove_bg_editor (the remove-bg editor). */
public class RemoveBgEditorBinding {
    public final View root;
    public final BrushEditorView editorView;
    public final View actionButton;
    public final ImageView originalImage;
    public final ImageView cutoutImage;
    public final View tvCutoutLayer;
    public final View blockView;
    public final View btnRetry;
    public final View btnClose;
    public final View btnReset;
    public final View btnCrop;
    public final View btnUndo;
    public final View btnRedo;

    /**
     * Package-private, so only code in databinding can build it; a missing ID leaves its field
     * null, and a view of the wrong class throws ClassCastException here.
     */
    RemoveBgEditorBinding(View root) {
        this.root = root;
        this.editorView = root.findViewById(R.id.editor_view);
        this.actionButton = root.findViewById(R.id.action_button);
        this.originalImage = root.findViewById(R.id.original_image);
        this.cutoutImage = root.findViewById(R.id.cutout_image);
        this.tvCutoutLayer = root.findViewById(R.id.tv_cutout_layer);
        this.blockView = root.findViewById(R.id.block_view);
        this.btnRetry = root.findViewById(R.id.btn_retry);
        this.btnClose = root.findViewById(R.id.btn_close);
        this.btnReset = root.findViewById(R.id.btn_reset);
        this.btnCrop = root.findViewById(R.id.btn_crop);
        this.btnUndo = root.findViewById(R.id.btn_undo);
        this.btnRedo = root.findViewById(R.id.btn_redo);
    }
}
