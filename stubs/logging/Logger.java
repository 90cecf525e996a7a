package logging;

import android.util.Log;

import org.koin.core.logger.Level;

/**
 * Plain stand-in for the crash reporter the release build calls as Logger.instance.logException:
 * a crash-reporting service is not rebuilt here; the exception goes to the log. It is also Koin's
 * logger as the release build calls it, with a Level passed as an int (its ordinal + 1), and
 * Timber's Forest as tree (its error, tag and debug are Timber's e, tag and d, handing on to
 * timber.log.Timber).
 */
public final class Logger {
    public static final Logger instance = new Logger(Level.INFO);
    public static final Logger tree = instance;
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

    public void error(Throwable e) {
        timber.log.Timber.Forest.e(e);
    }

    public static void tag(String tag) {
        timber.log.Timber.Forest.tag(tag);
    }

    public static void debug(String message) {
        timber.log.Timber.Forest.d(message);
    }

    public void logException(Throwable e) {
        Log.e("Logger", "Exception", e);
    }
}
