/*
 * Wraps an RxJava Observable and subscribes given observers to it.
 */
package observables;

import io.reactivex.Observer;

/** A source of values; subscribeActual connects an observer to it. */
public final class Observable<T> {
    private final io.reactivex.Observable<T> source;

    public Observable(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    /**
     * Subscribes straight to the wrapped source, so every call is a separate subscription.
     */
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
