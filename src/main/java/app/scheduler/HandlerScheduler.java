/*
 * Schedules Runnables on an Android Handler, wrapping each one in a HandlerRunnable that the
 * caller can dispose on its own. Every message carries this scheduler as its obj, so dispose can
 * drop all pending tasks from this scheduler with one removeCallbacksAndMessages(this) call.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import app.disposables.Disposable;
import app.disposables.internal.EmptyDisposable;
import app.reactive.Scheduler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    /**
     * This field is volatile so that a dispose on another thread is seen by both disposed checks
     * in schedule.
     */
    public volatile boolean disposed;


    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        HandlerRunnable scheduled = new HandlerRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's tasks.

        // TimeUnit.toMillis truncates the delay, so 500 microseconds becomes 0 ms and the task is
        // queued to run as soon as possible.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public final void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }
}
