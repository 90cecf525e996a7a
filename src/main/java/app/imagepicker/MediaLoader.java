/*
 * Turns a picked image into a local JPEG copy on the IO dispatcher, and falls back to the picked
 * uri when that fails. load follows the suspend calling convention by hand. It reuses a
 * LoadContinuation that is resuming, or else wraps the caller's continuation. It then runs the
 * copy through runInterruptible and returns either COROUTINE_SUSPENDED or the uri.
 */
package app.imagepicker;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.InterruptibleKt;

import logging.Logger;

/**
 * Makes a picked image ready to hand on: a JPEG copy in the app's images folder (a temp_ file),
 * its long side at most MAX_SIDE and turned upright by its EXIF orientation, made on the IO
 * dispatcher. load is a suspending call whose state is a LoadContinuation; it gives the copy's
 * uri, or the picked uri when no copy can be made.
 */
public final class MediaLoader {
    public static final int MAX_SIDE = 1080;
    public final TempImageStore store;

    public MediaLoader(TempImageStore store) {
        this.store = store;
    }

    public final Object load(Uri uri, Continuation continuation) {
        LoadContinuation state;
        // A set sign bit in label marks a continuation that is resuming this call. The bit is
        // cleared before label is read, so a fresh or foreign continuation gets a new
        // LoadContinuation.
        if (continuation instanceof LoadContinuation && (((LoadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (LoadContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new LoadContinuation(this, continuation);
        }
        Object result = state.result;
        // On resume, result holds runInterruptible's outcome. A failure is rethrown here;
        // otherwise label is already 1 and the stored uri is returned.
        ResultKt.throwOnFailure(result);
        if (state.label == 0) {
            state.label = 1;
            // Every call names a new file after the current time in milliseconds.
            File file = new File(store.getImagesDir() + "temp_" + System.currentTimeMillis() + "_picked.jpg");
            result = InterruptibleKt.runInterruptible(Dispatchers.getIO(), () -> copy(uri, file), state);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return result;
    }

    private Uri copy(Uri uri, File file) {
        try {
            // A false from resizeToFile or an IOException gives back the picked uri, so load still
            // yields a uri; other exceptions propagate.
            return TempImageStore.resizeToFile(store, uri, MAX_SIDE, file) ? Uri.fromFile(file) : uri;
        } catch (IOException e) {
            Logger.tree.error(e);
            return uri;
        }
    }
}
