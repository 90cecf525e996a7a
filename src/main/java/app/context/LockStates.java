/*
 * Passes the lock check to ProAccess.isLocked unchanged, nulls included, so both names always give
 * the same answer.
 */
package app.context;

import billing.ProAccess;

/** The pro lock under the name the sub-menus call it: a feature that needs pro (lockState true) is locked while the user is not pro. */
public final class LockStates {
    private LockStates() {
    }

    public static boolean isLocked(Boolean lockState) {
        return ProAccess.isLocked(lockState);
    }
}
