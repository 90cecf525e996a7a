/*
 * Gives code with no context of its own the application object, read from MagicCutApplication's
 * static instance on every call instead of being cached here.
 */
package context;

import android.content.Context;

import ixvelio.app.magiccut.MagicCutApplication;

/** The application context, for code that has no context of its own. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return MagicCutApplication.instance;
    }
}
