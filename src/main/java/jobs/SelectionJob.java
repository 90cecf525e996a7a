/*
 * A one-shot suspend lambda of arity two: invoke builds a fresh copy through create and runs
 * invokeSuspend at once, which calls select on the target with the captured index and finishes
 * with Unit without ever suspending.
 */
package jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import targets.SelectionTarget;

/** Coroutine body that selects the captured index on its target, in one pass. */
public final class SelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final SelectionTarget target;

    public SelectionJob(int index, SelectionTarget target, Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception when the coroutine was resumed with a failed result, so select
        // runs only on success.
        kotlin.ResultKt.throwOnFailure(obj);
        target.select(index);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionJob(index, target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
