/*
 * Wraps a Runnable so it can be posted to an Android Handler and cancelled later. dispose removes
 * this wrapper from the handler's queue, and run forwards any Throwable from the wrapped task to
 * RxJavaPlugins.
 */
package app.scheduler;

import android.os.Handler;

import app.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;


    public HandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            // Errors go to RxJavaPlugins instead of propagating out of the handler's loop.
            RxJavaPlugins.onError(t);
        }
    }
}
