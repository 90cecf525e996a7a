package logging;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.koin.core.logger.Level;

/**
 * Plain stand-in for the crash reporter the release build calls as Logger.instance.logException:
 * a crash-reporting service is not rebuilt here; the exception goes to the log. It is also Koin's
 * logger as the release build calls it, with a Level passed as an int (its ordinal + 1), and
 * Timber (tag, debug, plant; no registry serves it as a jar): lines go to the log and each planted tree.
 */
public final class Logger {
    public static final Logger instance = new Logger(Level.INFO);
    /** The lowest level logged, as in Koin's Logger. */
    private final Level level;

    public Logger(Level level) {
        this.level = level;
    }

    /** Koin's isAt(level). */
    public boolean isLoggable(int level) {
        return this.level.compareTo(Level.values()[level - 1]) <= 0;
    }

    /** Koin's display, made static by the release build: to the log under Koin's tag. */
    public static void print(int level, String message) {
        Log.println(Log.DEBUG + level - 1, "[Koin]", message);
    }

    /** Timber's Tree as the app plants one: it gets each line logged through Timber. */
    public interface Tree {
        void log(int priority, String tag, String message);
    }

    private static final Set<Tree> forest = new CopyOnWriteArraySet<>();
    private static final ThreadLocal<String> nextTag = new ThreadLocal<>();

    /** Timber.plant: the tree gets the lines logged from now on (planted once, however often). */
    public static void plant(Tree tree) {
        forest.add(tree);
    }

    /** Timber.tag: the tag of the next line logged on this thread. */
    public static void tag(String tag) {
        nextTag.set(tag);
    }

    /** Timber.d: a debug line. */
    public static void debug(String message) {
        String tag = nextTag.get();
        nextTag.remove();
        Log.d(tag, message);
        for (Tree tree : forest) {
            tree.log(Log.DEBUG, tag, message);
        }
    }

    public void logException(Throwable e) {
        Log.e("Logger", "Exception", e);
    }
}
