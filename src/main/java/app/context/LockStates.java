package app.context;

import billing.BillingRepository;

import context.AppContext;

/** The pro lock: a feature that needs pro (lockState true) is locked while the user is not pro. */
public final class LockStates {
    private LockStates() {
    }

    public static boolean isLocked(Boolean lockState) {
        return Boolean.TRUE.equals(lockState) && !BillingRepository.of(AppContext.get()).isPro.getValue();
    }
}
