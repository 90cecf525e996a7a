package app.disposables;

/** Stand-in for RxJava's io.reactivex.disposables.Disposable as the release build shrank it: dispose() only. */
public interface Disposable {
    void dispose();
}
