package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.ViewModelStoreOwner (lifecycle-viewmodel, an AAR no registry
 * serves as a jar); d() is getViewModelStore under the name the release build gave it.
 */
public interface ViewModelStoreOwner {
    ViewModelStore d();
}
