package callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for the lambda { nextFunction() } of kotlin.sequences.generateSequence, merged by the
 * release build under this name as kind 1: each next value comes from calling the function again.
 */
public final class SwitchLambda extends Lambda implements Function1 {
    private final Function0 nextFunction;

    public SwitchLambda(int kind, Object nextFunction) {
        super(1);
        this.nextFunction = (Function0) nextFunction;
    }

    @Override
    public Object invoke(Object previous) {
        return nextFunction.invoke();
    }
}
