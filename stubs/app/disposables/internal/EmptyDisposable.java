package app.disposables.internal;

import app.disposables.Disposable;

/** Stand-in for RxJava's EmptyDisposable: the disposable of a task that was never scheduled. */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
