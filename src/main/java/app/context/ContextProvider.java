/*
 * Gives static access to the application context by returning AppContext.get on each call; the
 * private constructor keeps the class from being instantiated.
 */
package app.context;

import android.content.Context;

import context.AppContext;

/** The application context under the name EditorEventAdapter reads it by (context.AppContext). */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return AppContext.get();
    }
}
