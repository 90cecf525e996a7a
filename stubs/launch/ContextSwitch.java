package launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Stand-in for kotlinx.coroutines.BuildersKt.withContext under the name the release build gave it. */
public final class ContextSwitch {
    private ContextSwitch() {
    }

    public static Object withContext(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
