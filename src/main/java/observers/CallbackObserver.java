/*
 * Adapts four callbacks into an RxJava-style observer whose own AtomicReference holds the upstream
 * Disposable. The reference is null before onSubscribe and holds the DISPOSED sentinel after a
 * terminal signal or dispose. Exceptions thrown by callbacks are turned into onError or sent to
 * RxJavaPlugins rather than thrown back at the source.
 */
package observers;

import disposal.DisposableState;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.ProtocolViolationException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.plugins.RxJavaPlugins;

import reactive.StreamObserver;


import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements StreamObserver<T>, Disposable {

    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Consumer<? super Disposable> onSubscribe;

    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onNext(T value) {
        // If the consumer throws, the upstream is disposed but the state is not yet DISPOSED, so
        // the following onError call still runs the onError consumer.
        if (!isDisposed()) {
            try {
                onNext.accept(value);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                get().dispose();
                onError(t);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

        if (!isDisposed()) {
            // The observer is marked disposed before the consumer runs, so a re-entrant or late
            // signal is ignored or sent to RxJavaPlugins.
            lazySet(DisposableState.DISPOSED);
            try {
                onError.accept(e);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // Both the original error and the consumer's own failure are reported together.
                RxJavaPlugins.onError(new CompositeException(Arrays.asList(e, t)));
            }
        } else {
            // An error that arrives after disposal is not dropped; it goes to the global handler.
            RxJavaPlugins.onError(e);
        }
    }


    @Override
    public void onComplete() {
        // Unlike onError, a completion that arrives after disposal is ignored silently.
        if (!isDisposed()) {
            lazySet(DisposableState.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable value) {
        // Only the first Disposable is accepted. The onSubscribe consumer receives this observer,
        // so it can dispose it.
        if (compareAndSet(null, value)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                value.dispose();
                onError(ex);
            }
        } else {
            // A second Disposable is always disposed. The violation is reported only when the
            // state is not DISPOSED, so disposing before onSubscribe cancels the late upstream
            // quietly.
            value.dispose();
            if (get() != DisposableState.DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            }
        }
    }
    @Override
    public void dispose() {
        if (get() != DisposableState.DISPOSED) {
            // getAndSet lets only one caller see the previous value, so the upstream is disposed
            // at most once. That value is null if dispose ran before onSubscribe.
            Disposable d = getAndSet(DisposableState.DISPOSED);
            if (d != DisposableState.DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
            }
        }
    }

    public boolean isDisposed() {
        return get() == DisposableState.DISPOSED;
    }
}
