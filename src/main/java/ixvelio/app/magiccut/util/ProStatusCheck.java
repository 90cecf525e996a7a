/*
 * Reads the pro flag from the app's BillingRepository and returns it without suspending.
 */
package ixvelio.app.magiccut.util;

import billing.BillingRepository;

import context.AppContext;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Suspend block that answers whether the user is pro (its callers run it with runBlocking). */
public final class ProStatusCheck implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public ProStatusCheck(Continuation<?> continuation) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        // Returning the value itself, never COROUTINE_SUSPENDED, gives the caller the current flag
        // at once.
        return BillingRepository.of(AppContext.get()).isPro.getValue();
    }
}
