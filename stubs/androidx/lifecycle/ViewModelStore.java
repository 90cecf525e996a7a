package androidx.lifecycle;

import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle.ViewModelStore (lifecycle-viewmodel, an AAR no registry serves
 * as a jar): the view models of one owner by key, cleared with it.
 */
public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    public final void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        if (old != null && old != viewModel) {
            old.clear();
        }
    }

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public final void clear() {
        for (ViewModel viewModel : map.values()) {
            viewModel.clear();
        }
        map.clear();
    }
}
