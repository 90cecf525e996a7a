/*
 * Inflates the url_input layout and keeps its text field and two buttons, so the developer screen
 * reads its input and sets its clicks through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ixvelio.app.magiccut.R;

/** View binding of layout url_input (the developer screen). */
public final class UrlInput {
    public final View root;
    public final EditText editText;
    public final Button btnOpen;
    public final Button btnOptimize;

    private UrlInput(View root, EditText editText, Button btnOpen, Button btnOptimize) {
        this.root = root;
        this.editText = editText;
        this.btnOpen = btnOpen;
        this.btnOptimize = btnOptimize;
    }

    public static UrlInput inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached and its own layout attributes are not applied,
        // so the caller places it.
        View root = inflater.inflate(R.layout.url_input, null, false);
        return new UrlInput(root, root.findViewById(R.id.edit_text), root.findViewById(R.id.btn_open), root.findViewById(R.id.btn_optimize));
    }
}
