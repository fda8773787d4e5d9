/*
 * Exercises the coroutine context implementation through small element types. Elements are
 * combined with plus, looked up by key, removed with minusKey and walked in order with fold.
 * Replacing an element by key moves the new one to the end, and an interceptor element is always
 * kept last whatever order it was added in.
 */
package coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.junit.Test;

public class CoroutineContextTest {
    static final class Name extends AbstractContextElement {
        /**
         * An anonymous key object, so lookups match by this exact instance.
         */
        static final CoroutineContext.Key<Name> KEY = new CoroutineContext.Key<Name>() {
        };
        final String value;

        Name(String value) {
            super(KEY);
            this.value = value;
        }
    }

    static final class Id extends AbstractContextElement {
        static final CoroutineContext.Key<Id> KEY = new CoroutineContext.Key<Id>() {
        };

        Id() {
            super(KEY);
        }
    }

    /**
     * Registered under ContinuationInterceptor.Key, which is what makes the context keep it as the
     * last element. Its two methods are never called here.
     */
    static final class Interceptor extends AbstractContextElement implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptor.Key.INSTANCE);
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            return null;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
        }
    }

    /**
     * fold walks the elements from the first, so the list shows the order the context keeps them
     * in.
     */
    private static List<CoroutineContext.Element> elements(CoroutineContext context) {
        List<CoroutineContext.Element> list = new ArrayList<>();
        context.fold(list, (kotlin.jvm.functions.Function2<List<CoroutineContext.Element>, CoroutineContext.Element, List<CoroutineContext.Element>>) (acc, e) -> {
            acc.add(e);
            return acc;
        });
        return list;
    }

    @Test
    public void plusGetMinusKeyAndFoldWorkThroughTheElements() {
        Name a = new Name("a");
        Id id = new Id();
        CoroutineContext both = a.plus(id);

        assertSame(a, both.get(Name.KEY));
        assertSame(id, both.get(Id.KEY));
        assertEquals(List.of(a, id), elements(both));

        Name b = new Name("b");
        // Adding another Name replaces a by key and places b after id, giving [id, b].
        CoroutineContext replaced = both.plus(b);
        assertSame(b, replaced.get(Name.KEY));
        assertEquals(List.of(id, b), elements(replaced));

        // Removing one key from a two-element context leaves just the other element itself, not a
        // wrapper around it.
        assertSame(id, both.minusKey(Name.KEY));
        assertSame(EmptyCoroutineContext.INSTANCE, a.minusKey(Name.KEY));
        assertSame(a, a.minusKey(Id.KEY));
        assertNull(a.get(Id.KEY));
        assertSame(a, EmptyCoroutineContext.INSTANCE.plus(a));
        assertSame(a, a.plus(EmptyCoroutineContext.INSTANCE));
    }

    @Test
    public void theInterceptorStaysTheLastElement() {
        Interceptor interceptor = new Interceptor();
        Name a = new Name("a");
        Id id = new Id();

        // a plus interceptor gives [a, interceptor]. Adding id still keeps the interceptor at the
        // end, giving [a, id, interceptor].
        CoroutineContext context = a.plus(interceptor).plus(id);

        assertEquals(List.of(a, id, interceptor), elements(context));
        assertEquals(List.of(id, interceptor), elements(interceptor.plus(id)));
    }
}
