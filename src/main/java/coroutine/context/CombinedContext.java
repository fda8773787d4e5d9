/*
 * Stores a coroutine context as a chain that leans left: each node keeps the older elements in
 * left and holds one element of its own. Lookups search newest first, and folds visit oldest
 * first. Removing a key rebuilds only the nodes newer than the one that held it.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A context of two or more elements: everything in left, then element, which is the newest entry.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");
        this.left = left;
        this.element = element;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // left is folded before element, so operation sees the elements in the order they were
        // added.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // element is checked before left, so the newest match is returned.
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Returning this when nothing changed keeps the same object, which callers can check with
        // ==.
        if (newLeft == left) {
            return this;
        }
        // No node keeps an empty left: if only element remains, it is returned on its own.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context == EmptyCoroutineContext.INSTANCE ? this : context.fold(this, ContextCombiner.INSTANCE);
    }
}
