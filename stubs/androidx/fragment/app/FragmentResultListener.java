package androidx.fragment.app;

import android.os.Bundle;

/** Stand-in for androidx.fragment.app.FragmentResultListener (fragment, an AAR no registry serves as a jar). */
public interface FragmentResultListener {
    void onFragmentResult(String requestKey, Bundle result);
}
