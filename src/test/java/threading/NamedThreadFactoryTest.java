/*
 * Checks that NamedThreadFactory, handed to RxJava's single scheduler, names each thread with its
 * prefix and a counter that starts at 1. It also checks that each thread gets the given priority
 * and daemon flag, and that toString shows the prefix.
 */
package threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;

public class NamedThreadFactoryTest {
    @Test
    public void threadsGetThePrefixANumberAndThePriority() {
        NamedThreadFactory factory = new NamedThreadFactory("RxSingleScheduler", Thread.MAX_PRIORITY, true);
        Scheduler scheduler = RxJavaPlugins.createSingleScheduler(factory);
        Thread worker = Single.fromCallable(Thread::currentThread).subscribeOn(scheduler).blockingGet();
        scheduler.shutdown();

        assertEquals("RxSingleScheduler-1", worker.getName());
        assertEquals(Thread.MAX_PRIORITY, worker.getPriority());
        assertTrue(worker.isDaemon());
        // The scheduler's thread used number 1, so the next thread made directly is number 2.
        assertEquals("RxSingleScheduler-2", factory.newThread(() -> { }).getName());
        assertEquals("RxThreadFactory[RxSingleScheduler]", factory.toString());
    }
}
