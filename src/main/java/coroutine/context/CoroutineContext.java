/*
 * Contexts map keys to elements, and each Element is itself a context that holds only itself.
 * ElementDefaults gives the one-element behaviour. get and minusKey compare the element's key
 * using areEqual, and fold applies the operation once. plus folds the other context into this
 * element through ContextCombiner.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    public interface Key<E extends Element> {
    }

    public interface Element extends CoroutineContext {
        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        public static final class ElementDefaults {
            public static <R> R fold2(Element element, R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return (R) operation.invoke(initial, element);
            }

            public static CoroutineContext plus2(Element element, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Adding the empty context returns this element at once. Otherwise each entry of
                // the other context is merged in, with this element as the starting accumulator.
                return context == EmptyCoroutineContext.INSTANCE ? element : (CoroutineContext) context.fold(element, ContextCombiner.INSTANCE);
            }

            public static <E extends Element> E get2(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static CoroutineContext minusKey2(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // A match returns the shared empty instance, which ContextCombiner and plus2
                // detect by identity rather than by equals.
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return EmptyCoroutineContext.INSTANCE;
                }
                return element;
            }
        }
    }
}
