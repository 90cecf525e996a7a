/*
 * Inflates activity_resize with no parent and resolves its buttons, the editor preview, the
 * success message and the template list through View.requireViewById, which fails at construction
 * instead of leaving null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView;

/** View binding of layout activity_resize. */
public final class ActivityResizeBinding {
    public final View root;
    public final View btnClose;
    public final View btnDone;
    public final View btnFill;
    public final View btnFit;
    public final View btnCustom;
    public final EditorPreviewView preview;
    public final View messageSuccess;
    public final EpoxyRecyclerView rvTemplates;

    private ActivityResizeBinding(View root) {
        this.root = root;
        // requireViewById, available from API level 28, throws IllegalArgumentException when the
        // ID is not in root's tree, so the first missing view stops the binding; the result is
        // cast to the field's type.
        btnClose = root.requireViewById(R.id.btn_close);
        btnDone = root.requireViewById(R.id.btn_done);
        btnFill = root.requireViewById(R.id.btn_fill);
        btnFit = root.requireViewById(R.id.btn_fit);
        btnCustom = root.requireViewById(R.id.btn_custom);
        preview = root.requireViewById(R.id.preview);
        messageSuccess = root.requireViewById(R.id.message_success);
        rvTemplates = root.requireViewById(R.id.rv_templates);
    }

    public static ActivityResizeBinding inflate(LayoutInflater inflater) {
        return new ActivityResizeBinding(inflater.inflate(R.layout.activity_resize, null, false));
    }
}
