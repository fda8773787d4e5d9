/*
 * Checks CallbackObserver's RxJava contract with a PublishSubject and with signals sent by hand.
 * Values, errors, completion and subscription are all recorded in one list, so their order can be
 * compared. Errors that cannot be delivered are caught by an RxJavaPlugins handler, which
 * resetPlugins clears after each test. The tests cover terminal events, a throwing consumer,
 * disposal and a second subscription.
 */
package observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class CallbackObserverTest {
    private final List<Object> seen = new ArrayList<>();
    private final List<Throwable> unhandled = new ArrayList<>();

    private CallbackObserver<String> observer() {
        // Errors the observer can no longer deliver go to this handler instead of the default,
        // which would rethrow them on the thread.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        // onNext and onError both add to seen, so values and errors share one ordered record.
        return new CallbackObserver<>(seen::add, seen::add, () -> seen.add("complete"), d -> seen.add("subscribed"));
    }

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    @Test
    public void deliversValuesThenCompletionAndIgnoresLaterSignals() {
        PublishSubject<String> subject = PublishSubject.create();
        CallbackObserver<String> observer = observer();
        subject.subscribe(observer);

        subject.onNext("a");
        subject.onComplete();
        // Sent after completion, this value is dropped and never reaches seen.
        observer.onNext("late");

        assertEquals(List.of("subscribed", "a", "complete"), seen);
        assertTrue(observer.isDisposed());
    }

    @Test
    public void anErrorIsDeliveredOnceAndASecondGoesToThePlugins() {
        CallbackObserver<String> observer = observer();
        observer.onSubscribe(Disposables.empty());
        RuntimeException first = new RuntimeException("first");
        RuntimeException second = new RuntimeException("second");

        observer.onError(first);
        // After the first error the observer is terminated, so RxJava routes the second error to
        // the plugin handler.
        observer.onError(second);

        assertEquals(List.of("subscribed", first), seen);
        assertEquals(1, unhandled.size());
        // RxJava wraps an undeliverable error, so the original exception is its cause and not the
        // object the handler receives.
        assertSame(second, unhandled.get(0).getCause());
    }

    @Test
    public void aFailingConsumerDisposesTheUpstreamAndBecomesAnError() {
        RxJavaPlugins.setErrorHandler(unhandled::add);
        RuntimeException boom = new RuntimeException("boom");
        // The value consumer throws; the observer disposes the upstream and hands the same
        // exception to the error consumer.
        CallbackObserver<String> observer = new CallbackObserver<>(v -> {
            throw boom;
        }, seen::add, () -> { }, d -> { });
        Disposable upstream = Disposables.empty();
        observer.onSubscribe(upstream);

        observer.onNext("a");

        assertTrue(upstream.isDisposed());
        assertEquals(List.of(boom), seen);
    }

    @Test
    public void disposeReachesTheUpstreamAndASecondSubscriptionIsAViolation() {
        CallbackObserver<String> observer = observer();
        Disposable upstream = Disposables.empty();
        observer.onSubscribe(upstream);
        Disposable extra = Disposables.empty();

        // A second onSubscribe disposes the extra Disposable and reports a
        // ProtocolViolationException, while the first upstream is kept until dispose.
        observer.onSubscribe(extra);
        observer.dispose();

        assertTrue(extra.isDisposed());
        assertTrue(upstream.isDisposed());
        assertTrue(unhandled.get(0) instanceof ProtocolViolationException);
    }
}
