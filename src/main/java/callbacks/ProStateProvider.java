/*
 * Returns the isPro StateFlow itself rather than its value, so home can follow later changes. Each
 * call looks the repository up again, and of() reuses the one kept for the application.
 */
package callbacks;

import billing.BillingRepository;

import context.AppContext;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas that the release build merged into one class. Kind 13 gives home the flow
 * of the user's pro state.
 */
public final class ProStateProvider implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ProStateProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return BillingRepository.of(AppContext.get()).isPro;
    }
}
