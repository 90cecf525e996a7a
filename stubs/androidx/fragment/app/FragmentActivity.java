package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for androidx.fragment.app.FragmentActivity (fragment, an AAR no registry serves as a
 * jar): a ComponentActivity with a FragmentManager. x() is getSupportFragmentManager under the
 * name the release build gave it.
 */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager(this);

    public final FragmentManager x() {
        return fragments;
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
