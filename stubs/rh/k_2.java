package rh;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** androidx.lifecycle.LifecycleOwnerKt under the name the release build gave it: K = getLifecycleScope. */
public final class k_2 {
    private k_2() {
    }

    public static LifecycleCoroutineScope K(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
