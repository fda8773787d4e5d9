/*
 * Key for an element subtype that keeps a cast function and the root key of its base type.
 */
package coroutine.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> rootKey;
    public final Function1<CoroutineContext.Element, E> transform;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> transform) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.transform = (Function1<CoroutineContext.Element, E>) (Function1) transform;
        // A base key that is itself an AbstractContextKey gives up its own root, so chained keys
        // all share the first plain base key.
        this.rootKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).rootKey : baseKey;
    }
}
