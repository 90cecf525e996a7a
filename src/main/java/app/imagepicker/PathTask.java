/*
 * A two-argument suspend lambda that gives the file uri of a path when something exists there.
 * invoke builds a fresh copy through create with the new continuation and runs its body at once,
 * with no suspension point.
 */
package app.imagepicker;

import android.net.Uri;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The block TempImageStore.runPathTask runs on the IO dispatcher: the uri of the file at the path, or null when there is none. */
public final class PathTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public PathTask(String path, Continuation continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only passed to create, which keeps the path and drops it.
        return ((PathTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PathTask(path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = new File(path);
        // Only existence is checked, so a directory path also gives a uri; a missing path gives
        // null.
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
