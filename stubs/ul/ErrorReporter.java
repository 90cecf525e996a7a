package ul;

import logging.Logger;

/** Plain stand-in for the crash reporter under another name the release build gave it: hands on to Logger. */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
    }

    public void report(Exception e) {
        Logger.instance.logException(e);
    }
}
