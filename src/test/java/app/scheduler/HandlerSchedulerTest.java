/*
 * Runs HandlerScheduler on Robolectric's paused main looper, moving time by hand, to check that
 * tasks fire at their delay and not before, a disposed task never runs, a thrown exception reaches
 * RxJava's error handler, and disposing the worker drops what is pending.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.disposables.Disposable;
import app.disposables.internal.EmptyDisposable;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {
    @After
    public void resetPlugins() {
        // Clears the error handler a test sets, so later tests see RxJava's defaults.
        RxJavaPlugins.reset();
    }

    @Test
    public void runsATaskAfterItsDelayAndNeverADisposedOne() {
        List<Object> ran = new ArrayList<>();
        HandlerScheduler worker = new HandlerScheduler(new Handler(Looper.getMainLooper()));
        worker.schedule(() -> ran.add("late"), 100, TimeUnit.MILLISECONDS);
        Disposable cancelled = worker.schedule(() -> ran.add("cancelled"), 50, TimeUnit.MILLISECONDS);
        // Disposed before its 50 ms are up, so it never runs.
        cancelled.dispose();

        shadowOf(Looper.getMainLooper()).idleFor(99, TimeUnit.MILLISECONDS);
        assertEquals(List.of(), ran);
        // The hundredth millisecond reaches the late task's delay.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("late"), ran);

        // A failing task reports to RxJava's error handler instead of breaking the looper.
        RxJavaPlugins.setErrorHandler(ran::add);
        IllegalStateException failure = new IllegalStateException("boom");
        // Runs on the next idle; the handler adds the exception as ran's second entry.
        worker.schedule(() -> { throw failure; }, 0, TimeUnit.MILLISECONDS);
        // 10 ms out, so idle() without moving time leaves it pending.
        worker.schedule(() -> ran.add("pending"), 10, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(failure, ran.get(1));

        // Disposing the worker drops its pending tasks and refuses new ones.
        worker.dispose();
        assertSame(EmptyDisposable.INSTANCE, worker.schedule(() -> ran.add("after"), 0, TimeUnit.MILLISECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Only "late" and the failure: the pending task was dropped.
        assertEquals(2, ran.size());
    }
}
