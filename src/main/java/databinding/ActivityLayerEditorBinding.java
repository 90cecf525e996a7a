package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;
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

    private ActivityLayerEditorBinding(LinearLayout rootView, EditorMenuImageView imageMenu, EditorMenuMainView mainMenu, EditorPreviewView preview) {
        this.rootView = rootView;
        this.imageMenu = imageMenu;
        this.mainMenu = mainMenu;
        this.preview = preview;
        this.editorMenuLayout = rootView.findViewById(R.id.editor_menu_layout);
        this.btnInsert = rootView.findViewById(R.id.btn_insert);
        this.btnBackground = rootView.findViewById(R.id.btn_background);
        this.insertMenu = rootView.findViewById(R.id.insert_menu);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLayerEditorBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_layer_editor, null, false));
    }

    public static ActivityLayerEditorBinding bind(View rootView) {
        int id = R.id.image_menu;
        EditorMenuImageView imageMenu = rootView.findViewById(id);
        if (imageMenu != null) {
            id = R.id.main_menu;
            EditorMenuMainView mainMenu = rootView.findViewById(id);
            if (mainMenu != null) {
                id = R.id.preview;
                EditorPreviewView preview = rootView.findViewById(id);
                if (preview != null) {
                    return new ActivityLayerEditorBinding((LinearLayout) rootView, imageMenu, mainMenu, preview);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
