/*
 * Inflates fragment_remove_bg_editor, reuses the parent class's lookups, and exposes the same
 * brush editor a second time as brushEditor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.removebg.customview.BrushEditorView;

/**
 * The remove-bg editor's binding (RemoveBgEditorBinding) under the name its buttons and loading
 * overlay use, where the brush editor is brushEditor.
 */
public final class MainEditorBinding extends RemoveBgEditorBinding {
    public final BrushEditorView brushEditor;

    private MainEditorBinding(View root) {
        super(root);
        // brushEditor and editorView are the same object, and both are null when editor_view is
        // missing.
        this.brushEditor = editorView;
    }

    public static MainEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent, so root is that parent and the
        // lookups search its whole tree.
        return new MainEditorBinding(inflater.inflate(R.layout.fragment_remove_bg_editor, parent, attachToParent));
    }
}
