package logging;

import android.util.Log;

/**
 * Plain stand-in for the crash reporter the release build calls as Logger.instance.logException:
 * a crash-reporting service is not rebuilt here; the exception goes to the log.
 */
public final class Logger {
    public static final Logger instance = new Logger();

    public void logException(Throwable e) {
        Log.e("Logger", "Exception", e);
    }
}
