package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import snapshot.CacheEditor;

/**
 * Placeholder for src/main/java/app/callbacks/MultiCallback.java, which stays on the exclude list
 * until the screens of its other cases exist. It holds only case 0, OkHttp's reaction to a failed
 * cache write (detach the editor under the cache's lock), so that CacheEditor compiles and runs.
 * Delete this file when that one comes off the exclude list.
 */
public final class MultiCallback implements Function1<Object, Object> {
    public final int caseIndex;
    public final Object target;
    public final Object arg;

    public MultiCallback(int caseIndex, Object target, Object arg) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object failure) {
        synchronized (target) {
            ((CacheEditor) arg).detach();
        }
        return Unit.INSTANCE;
    }
}
