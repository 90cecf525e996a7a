/*
 * Returns whatever AppContext.get() returns, with no locale applied here; the private constructor
 * blocks instances.
 */
package localization;

import android.content.Context;

import context.AppContext;

/** The context whose resources give texts in the current locale. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Context getCurrentLocale() {
        return AppContext.get();
    }
}
