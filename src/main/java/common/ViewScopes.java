/*
 * Finds the lifecycle owner behind a view's context and returns its coroutine scope, so work
 * started there is cancelled when that owner is destroyed.
 */
package common;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope of the screen that shows a view. */
public final class ViewScopes {
    private ViewScopes() {
    }

    /** The lifecycle scope of the screen that shows the view. */
    public static CoroutineScope lifecycleScope(View view) {
        Context context = view.getContext();
        // A view often holds a ContextWrapper, such as a theme wrapper around the activity, so
        // base contexts are unwrapped until an owner appears; if the chain ends at a non-wrapper
        // that is no owner, the cast below throws ClassCastException.
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context);
    }
}
