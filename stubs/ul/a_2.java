package ul;

import android.util.Log;

/**
 * Stand-in for timber.log.Timber's Forest (no registry serves Timber as a jar) under the name the
 * release build gave it: j is tag (for the next line only), e and h log an error.
 */
public final class a_2 {
    private String tag;

    public a_2 j(String tag) {
        this.tag = tag;
        return this;
    }

    public void e(Throwable t, String message) {
        Log.e(takeTag(), message, t);
    }

    public void h(Throwable t) {
        Log.e(takeTag(), "", t);
    }

    private String takeTag() {
        String next = tag != null ? tag : "App";
        tag = null;
        return next;
    }
}
