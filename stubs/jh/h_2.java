package jh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the release build gave
 * it: i is create, m is invokeSuspend.
 */
public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation i(Object value, Continuation completion);

    public abstract Object m(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return i(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
