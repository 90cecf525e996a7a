package concurrency;

import io.reactivex.internal.schedulers.NonBlockingThread;

/** Stand-in for RxJava's RxThreadFactory.RxCustomThread: a thread that RxJava treats as non-blocking. */
public final class CustomThread extends Thread implements NonBlockingThread {
    public CustomThread(Runnable run, String name) {
        super(run, name);
    }
}
