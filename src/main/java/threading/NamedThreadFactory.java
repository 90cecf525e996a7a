/*
 * Creates daemon threads named from a fixed prefix and a running counter, using the extended
 * AtomicLong itself as the counter. Each thread is a CustomThread or a plain Thread, depending on
 * the constructor flag, and gets the configured priority.
 */
package threading;

import concurrency.CustomThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    public final boolean useCustomThread;
    public final int priority;
    public final String namePrefix;

    public NamedThreadFactory(String name) {
        this(name, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory(String name, int priority, boolean useCustomThread) {
        this.namePrefix = name;
        this.priority = priority;
        this.useCustomThread = useCustomThread;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // incrementAndGet starts at 1 and is atomic, so concurrent calls get distinct names such
        // as "io-1" and "io-2".
        String name = namePrefix + '-' + incrementAndGet();

        Thread t;
        if (useCustomThread) {
            t = new CustomThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        t.setPriority(priority);
        // Daemon threads do not keep the JVM running once all non-daemon threads have finished.
        t.setDaemon(true);
        return t;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RxThreadFactory[").append(namePrefix).append("]").toString();
    }
}
