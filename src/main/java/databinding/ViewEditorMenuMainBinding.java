/*
 * Inflates a merge layout straight into a parent and binds its menu list; a merge layout has no
 * root of its own, so the parent stands as the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;
import androidx.viewbinding.ViewBindings;

/** View binding of layout view_editor_menu_main (a merge layout). */
public final class ViewEditorMenuMainBinding {
    private final View rootView;
    public final EpoxyRecyclerView menuRecyclerView;

    private ViewEditorMenuMainBinding(View rootView, EpoxyRecyclerView menuRecyclerView) {
        this.rootView = rootView;
        this.menuRecyclerView = menuRecyclerView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewEditorMenuMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout needs a parent and is attached at once, so binding then searches the
        // parent's children.
        inflater.inflate(R.layout.view_editor_menu_main, parent);
        return bind(parent);
    }

    public static ViewEditorMenuMainBinding bind(View rootView) {
        EpoxyRecyclerView menuRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.menu_recycler_view);
        // A layout without menu_recycler_view fails here, naming the missing id, rather than later
        // on a null list.
        if (menuRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.menu_recycler_view));
        }
        return new ViewEditorMenuMainBinding(rootView, menuRecyclerView);
    }
}
