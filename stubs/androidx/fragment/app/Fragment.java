package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for androidx.fragment.app.Fragment (fragment, an AAR no registry serves as a jar). Its
 * FragmentManager moves it with the host activity: created (B = onCreate), its view made by
 * onCreateView, added to its container and handed to onViewCreated, started (K = onStart),
 * resumed, and on removal or the host's end stopped and destroyed, its view taken out again.
 * Its view has a lifecycle of its own (from onCreateView to the view's removal), its child
 * fragments follow its own lifecycle, and its view models live until it is destroyed.
 * Obfuscated names as the callers use them: Q() = requireContext, T(args) = setArguments (the
 * real name kept too),
 * d() = getViewModelStore, b() = getDefaultViewModelCreationExtras, k() = getActivity, P() =
 * requireActivity, q(id) = getString.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    FragmentActivity host;
    FragmentManager manager;
    int containerId;
    String tag;
    View view;
    private Bundle arguments;
    private ViewLifecycleOwner viewLifecycleOwner;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private FragmentManager childManager;

    public void B(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void K() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final Context Q() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final void T(Bundle args) {
        arguments = args;
    }

    public final void setArguments(Bundle args) {
        T(args);
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity P() {
        return requireActivity();
    }

    public final String q(int resId) {
        return getString(resId);
    }

    public final LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(requireActivity(), this);
        }
        return childManager;
    }

    @Override
    public ViewModelStore d() {
        return viewModelStore;
    }

    public CreationExtras b() {
        // Empty extras on every call, where androidx fills in the application, the owner and the
        // arguments for view-model factories.
        return new CreationExtras();
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Resources getResources() {
        return Q().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public void startActivity(Intent intent) {
        Q().startActivity(intent);
    }

    /** Walks this fragment through each step between its state and the target. */
    final void moveToState(Lifecycle.State target) {
        while (lifecycle.getCurrentState().compareTo(target) < 0) {
            switch (lifecycle.getCurrentState()) {
                case INITIALIZED:
                    // The saved state is always null, so nothing is restored after recreation,
                    // unlike androidx.
                    B(null);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    createView();
                    break;
                case CREATED:
                    K();
                    handle(Lifecycle.Event.ON_START);
                    break;
                default:
                    // Subclasses get no onResume call here, unlike androidx.
                    handle(Lifecycle.Event.ON_RESUME);
                    break;
            }
        }
        // Subclasses get no onPause, onStop, onDestroyView or onDestroy call on the way down,
        // where androidx calls each.
        while (lifecycle.getCurrentState().compareTo(target) > 0) {
            switch (lifecycle.getCurrentState()) {
                case RESUMED:
                    handle(Lifecycle.Event.ON_PAUSE);
                    break;
                case STARTED:
                    stop();
                    break;
                case CREATED:
                    destroyView();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    // View models are cleared on every destroy, a configuration change included,
                    // where androidx keeps them for the recreated fragment.
                    viewModelStore.clear();
                    break;
                default:
                    // Never created: nothing to undo.
                    return;
            }
        }
    }

    /** The event for this fragment and for its view, while it has one. */
    private void handle(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.lifecycle.handleLifecycleEvent(event);
        }
    }

    void createView() {
        ViewGroup container = containerId != 0 ? (ViewGroup) host.findViewById(containerId) : null;
        view = onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            viewLifecycleOwner = new ViewLifecycleOwner();
            viewLifecycleOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (container != null) {
                container.addView(view);
            }
            onViewCreated(view, null);
        }
    }

    void stop() {
        handle(Lifecycle.Event.ON_STOP);
    }

    void destroyView() {
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            viewLifecycleOwner = null;
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    /** The lifecycle of one view of the fragment. */
    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
