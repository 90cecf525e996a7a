package timber.log;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for timber.log.Timber (no registry serves Timber as a jar): Forest takes a tag for the
 * next line on this thread only, e logs an error, d a debug line; each line goes to the log and to
 * every tree planted.
 */
public final class Timber {
    public static final Forest Forest = new Forest();

    private Timber() {
    }

    /** Timber's Tree as the app plants one: it gets each line logged. */
    public interface Tree {
        void log(int priority, String tag, String message);
    }

    public static final class Forest {
        private final ThreadLocal<String> tag = new ThreadLocal<>();
        private final Set<Tree> trees = new CopyOnWriteArraySet<>();

        /** Timber.plant: the tree gets the lines logged from now on (planted once, however often). */
        public void plant(Tree tree) {
            // A set here: planting twice adds nothing, unlike Timber's list.
            trees.add(tree);
        }

        public Forest tag(String tag) {
            this.tag.set(tag);
            return this;
        }

        public void d(String message) {
            log(Log.DEBUG, message, null);
        }

        public void e(Throwable t, String message) {
            log(Log.ERROR, message, t);
        }

        public void e(Throwable t) {
            log(Log.ERROR, "", t);
        }

        // As Timber: the stack trace follows the message
        private void log(int priority, String message, Throwable t) {
            String next = tag.get() != null ? tag.get() : "App";
            tag.remove();
            String line = t == null ? message : message.isEmpty() ? Log.getStackTraceString(t) : message + "\n" + Log.getStackTraceString(t);
            // Timber itself logs only through planted trees; here each line also goes to Logcat.
            Log.println(priority, next, line);
            for (Tree tree : trees) {
                tree.log(priority, next, line);
            }
        }
    }
}
