/*
 * Context element that wraps continuations through interceptContinuation and takes them back
 * through releaseInterceptedContinuation. It is found by the singleton Key.INSTANCE.
 */
package coroutine.context;

import kotlin.coroutines.Continuation;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    int initialValue = defaultInitialValue();

    static int defaultInitialValue() {
        return 0;
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }
}
