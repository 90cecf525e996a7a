package l6;

import android.view.View;

import viewbinding.ViewLookup;

/** Stand-in for androidx.viewbinding.ViewBindings under the name the release build gave it: e is findChildViewById. */
public final class a_2 {
    private a_2() {
    }

    public static View e(int id, View root) {
        return ViewLookup.findChildViewById(id, root);
    }
}
