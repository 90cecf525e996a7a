package app.reactive;

import app.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/** Stand-in for RxJava's io.reactivex.Scheduler.Worker as the release build shrank it. */
public abstract class Scheduler implements Disposable {
    public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);
}
