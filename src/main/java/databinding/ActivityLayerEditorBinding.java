/*
 * Inflates or binds activity_layer_editor and resolves fourteen views through find, which fails
 * fast: the first missing ID throws NullPointerException naming that ID, so a binding is either
 * complete or never built. Views are looked up in declaration order, and each view's class comes
 * from its field's type, which find takes as V.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.addtext.AddTextView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransformView;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView;

/** View binding of layout activity_layer_editor. */
public final class ActivityLayerEditorBinding {
    private final LinearLayout rootView;
    public final EditorMenuImageView imageMenu;
    public final EditorMenuMainView mainMenu;
    public final EditorPreviewView preview;
    public final EditorMenuLayout editorMenuLayout;
    public final TextView btnInsert;
    public final TextView btnBackground;
    public final FrameLayout insertMenu;
    public final TextView btnAddText;
    public final EditorSubMenuOutlineView outlineMenu;
    public final EditorSubMenuShadowView shadowMenu;
    public final EditorSubMenuTransformView transformMenu;
    public final LinearLayout textColorMenu;
    public final EpoxyRecyclerView textPalette;
    public final AddTextView addTextMenu;

    private ActivityLayerEditorBinding(View rootView) {
        // The layout's root must be a LinearLayout; any other root throws ClassCastException
        // before any view is looked up.
        this.rootView = (LinearLayout) rootView;
        this.imageMenu = find(rootView, R.id.image_menu);
        this.mainMenu = find(rootView, R.id.main_menu);
        this.preview = find(rootView, R.id.preview);
        this.editorMenuLayout = find(rootView, R.id.editor_menu_layout);
        this.btnInsert = find(rootView, R.id.btn_insert);
        this.btnBackground = find(rootView, R.id.btn_background);
        this.insertMenu = find(rootView, R.id.insert_menu);
        this.btnAddText = find(rootView, R.id.btn_add_text);
        this.outlineMenu = find(rootView, R.id.outline_menu);
        this.shadowMenu = find(rootView, R.id.shadow_menu);
        this.transformMenu = find(rootView, R.id.transform_menu);
        this.textColorMenu = find(rootView, R.id.text_color_menu);
        this.textPalette = find(rootView, R.id.text_palette);
        this.addTextMenu = find(rootView, R.id.add_text_menu);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLayerEditorBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches getRoot itself, for example with
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_layer_editor, null, false));
    }

    /**
     * Lets a root inflated elsewhere from the same layout be bound without inflating it again.
     */
    public static ActivityLayerEditorBinding bind(View rootView) {
        return new ActivityLayerEditorBinding(rootView);
    }

    /**
     * V comes from the assignment target, so the cast here is unchecked; a view of the wrong class
     * throws ClassCastException at the field assignment, not inside this method.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/entry form, so a missing preview reads
            // "Missing required view with ID: <package>:id/preview".
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
