package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for androidx.fragment.app.FragmentManager (fragment, an AAR no registry serves as a
 * jar): it holds the fragments of one activity (or the child fragments of one fragment) and keeps
 * each in step with the activity's (or that fragment's) lifecycle; a fragment added with a
 * container id gets its view placed in that container. Transactions apply when committed.
 * Fragment results go to the listener set for their key once its owner is started (Z is
 * setFragmentResultListener under the release build's name).
 */
public class FragmentManager {
    private final FragmentActivity host;
    private final LifecycleOwner parent;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final HashMap<String, Bundle> results = new HashMap<>();
    private final HashMap<String, ResultListener> resultListeners = new HashMap<>();

    FragmentManager(FragmentActivity host) {
        this(host, host);
    }

    FragmentManager(FragmentActivity host, LifecycleOwner parent) {
        this.host = host;
        this.parent = parent;
        parent.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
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
        // A fragment already in the list is added a second time here, where androidx throws
        // IllegalStateException.
        fragments.add(fragment);
        fragment.moveToState(hostState());
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.moveToState(Lifecycle.State.DESTROYED);
        }
    }

    private Lifecycle.State hostState() {
        return parent.getLifecycle().getCurrentState();
    }

    public final FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragments shown in the container, the latest added last. */
    final ArrayList<Fragment> fragmentsIn(int containerId) {
        ArrayList<Fragment> found = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (containerId != 0 && fragment.containerId == containerId) {
                found.add(fragment);
            }
        }
        return found;
    }

    public final void setFragmentResultListener(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        // A listener whose owner is already destroyed is still put in, replacing the previous one,
        // where androidx ignores it.
        ResultListener previous = resultListeners.put(requestKey, new ResultListener(requestKey, owner, listener));
        if (previous != null) {
            previous.owner.getLifecycle().removeObserver(previous);
        }
        owner.getLifecycle().addObserver(resultListeners.get(requestKey));
    }

    public final void Z(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        setFragmentResultListener(requestKey, owner, listener);
    }

    /** Hands the result to its listener now if that one is started, else keeps it until then. */
    public final void setFragmentResult(String requestKey, Bundle result) {
        ResultListener listener = resultListeners.get(requestKey);
        if (listener != null && listener.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.listener.onFragmentResult(requestKey, result);
        } else {
            results.put(requestKey, result);
        }
    }

    private final class ResultListener implements LifecycleEventObserver {
        final String key;
        final LifecycleOwner owner;
        final FragmentResultListener listener;

        ResultListener(String key, LifecycleOwner owner, FragmentResultListener listener) {
            this.key = key;
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START && results.containsKey(key)) {
                listener.onFragmentResult(key, results.remove(key));
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                resultListeners.remove(key, this);
            }
        }
    }
}
