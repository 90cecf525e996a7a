package w7;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/** App view helpers that the release build merged into one class. */
public final class c_2 {
    private c_2() {
    }

    /** The lifecycle scope of the screen that shows the view. */
    public static CoroutineScope A(View view) {
        Context context = view.getContext();
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context);
    }
}
