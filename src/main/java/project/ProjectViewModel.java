package project;

import androidx.lifecycle.ViewModel;

import context.AppContext;

/** The last unfinished project, which the editor caches as a template under "CACHE_TEMPLATE". */
public class ProjectViewModel extends ViewModel {
    public final void clearCachedTemplate() {
        AppContext.get().getSharedPreferences("snap_edit", 0).edit().remove("CACHE_TEMPLATE").apply();
    }
}
