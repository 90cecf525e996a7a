package viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewbinding.ViewBindings.findChildViewById (viewbinding, an AAR no
 * registry serves as a jar), with the arguments in the order the release build passes them: the
 * first view with the id among the root's children and their descendants, or null.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
