/*
 * Carries the suspended state of MediaLoader.load. The owner is fixed at construction, and each
 * resumption through invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * owner.load again with this continuation.
 */
package app.imagepicker;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public MediaLoader loader;
    public Uri uri;
    public int pendingIndex;
    public int pendingCount;
    public Object result;
    public int label;
    public final MediaLoader owner;

    public LoadContinuation(MediaLoader mediaLoader, Continuation continuation) {
        super(continuation);
        this.owner = mediaLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
