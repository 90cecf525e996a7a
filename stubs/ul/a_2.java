package ul;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for timber.log.Timber's Forest (no registry serves Timber as a jar) under the name the
 * release build gave it: j is tag (for the next line on this thread only), e and h log an error,
 * d a debug line; each line goes to the log and to every tree planted.
 */
public final class a_2 {
    private final ThreadLocal<String> tag = new ThreadLocal<>();
    private final Set<c_2.Tree> trees = new CopyOnWriteArraySet<>();

    /** Timber.plant: the tree gets the lines logged from now on (planted once, however often). */
    public void plant(c_2.Tree tree) {
        trees.add(tree);
    }

    public a_2 j(String tag) {
        this.tag.set(tag);
        return this;
    }

    public void d(String message) {
        log(Log.DEBUG, message, null);
    }

    public void e(Throwable t, String message) {
        log(Log.ERROR, message, t);
    }

    public void h(Throwable t) {
        log(Log.ERROR, "", t);
    }

    // As Timber: the stack trace follows the message
    private void log(int priority, String message, Throwable t) {
        String next = tag.get() != null ? tag.get() : "App";
        tag.remove();
        String line = t == null ? message : message.isEmpty() ? Log.getStackTraceString(t) : message + "\n" + Log.getStackTraceString(t);
        Log.println(priority, next, line);
        for (c_2.Tree tree : trees) {
            tree.log(priority, next, line);
        }
    }
}
