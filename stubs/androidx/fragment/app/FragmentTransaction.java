package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment.app.FragmentTransaction (fragment, an AAR no registry serves as a
 * jar): a replace, done when committed (at once, as commitNow would).
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public int commit() {
        manager.replace(containerId, fragment);
        return 0;
    }
}
