package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment.app.FragmentTransaction (fragment, an AAR no registry serves as
 * a jar): the fragments to remove and add, applied in order when it is committed (at once, where
 * the real one posts them to the main thread).
 */
public final class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Removes the fragments in the container, then adds fragment there. */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        operations.add(() -> {
            for (Fragment shown : manager.fragmentsIn(containerId)) {
                manager.remove(shown);
            }
            manager.add(fragment, containerId, null);
        });
        return this;
    }

    /** Adds fragment to the container, over the fragments there. */
    public FragmentTransaction add(int containerId, Fragment fragment) {
        operations.add(() -> manager.add(fragment, containerId, null));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        operations.add(() -> manager.remove(fragment));
        return this;
    }

    public int commit() {
        for (Runnable operation : operations) {
            operation.run();
        }
        operations.clear();
        // Always 0, where androidx returns a negative number for a transaction not on the back
        // stack.
        return 0;
    }
}
