package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment.app.FragmentManager (fragment, an AAR no registry serves as a
 * jar): it holds the fragments of one activity and keeps each in step with the activity's
 * lifecycle; a fragment added with a container id gets its view placed in that container.
 */
public class FragmentManager {
    private final FragmentActivity host;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
        host.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            for (Fragment fragment : new ArrayList<>(fragments)) {
                fragment.moveToState(hostState());
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragments.clear();
            }
        });
    }

    void add(Fragment fragment, int containerId, String tag) {
        fragment.host = host;
        fragment.manager = this;
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.moveToState(hostState());
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.moveToState(Lifecycle.State.DESTROYED);
        }
    }

    private Lifecycle.State hostState() {
        return host.getLifecycle().getCurrentState();
    }
}
