/*
 * create and invoke make a fresh instance and run invokeSuspend in one step, which sets the flag
 * and completes with Unit. The preferences file written here is the same one that apiAt reads the
 * API base URLs from.
 */
package onboardingui;

import android.content.Context;
import context.AppContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Run on the IO dispatcher when onboarding starts: records in the snap_edit preferences that
 * onboarding was shown, so that later starts go straight to home. One step, no suspension point.
 */
public final class OnboardingSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Readers of the flag must use this exact key; this class only ever writes true under it.
     */
    public static final String KEY_ONBOARDING_SHOWN = "KEY_ONBOARDING_SHOWN";

    public OnboardingSuspendAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OnboardingSuspendAction(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OnboardingSuspendAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, reporting no failure.
        AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean(KEY_ONBOARDING_SHOWN, true).apply();
        return Unit.INSTANCE;
    }
}
