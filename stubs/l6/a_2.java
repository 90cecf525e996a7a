package l6;

import android.view.View;

import viewbinding.ViewLookup;

/** Stand-in for androidx.viewbinding.ViewBindings (see ViewLookup) under the name the release build gave it: e = findChildViewById. */
public final class a_2 {
    private a_2() {
    }

    public static View e(int id, View root) {
        return ViewLookup.findChildViewById(id, root);
    }
}
