/*
 * Checks the pair of calls that move coroutine ThreadContextElement values onto the current thread
 * and back. prepareState(context, null) installs each element's value in its ThreadLocal and
 * returns the displaced state. updateThreadContext(context, state) then writes that state back.
 * Contexts with one element and with two both return every ThreadLocal to its initial value, and a
 * context with no such elements yields a shared sentinel.
 */
package threadcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;

public class ThreadContextTest {
    @Test
    public void prepareStateSetsEachThreadLocalAndUpdateThreadContextRestoresIt() {
        ThreadLocal<String> name = ThreadLocal.withInitial(() -> "main");
        ThreadLocal<Integer> depth = ThreadLocal.withInitial(() -> 0);

        CoroutineContext one = ThreadContextElementKt.asContextElement(name, "worker");
        // Holds the displaced "main", which the next call restores.
        Object single = ThreadContextKtKt.prepareState(one, null);
        assertEquals("worker", name.get());
        ThreadContextKtKt.updateThreadContext(one, single);
        assertEquals("main", name.get());

        // plus() adds a second element, so this exercises the path for several elements.
        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(depth, 3));
        Object state = ThreadContextKtKt.prepareState(two, null);
        assertEquals("worker", name.get());
        assertEquals(Integer.valueOf(3), depth.get());
        ThreadContextKtKt.updateThreadContext(two, state);
        assertEquals("main", name.get());
        assertEquals(Integer.valueOf(0), depth.get());
    }

    @Test
    public void aContextWithoutThreadElementsChangesNothing() {
        Object state = ThreadContextKtKt.prepareState(EmptyCoroutineContext.INSTANCE, null);
        // assertSame checks for the sentinel object itself, not merely an equal value.
        assertSame(ThreadContextKtKt.getNO_THREAD_ELEMENTS(), state);
        // Passes as long as restoring with the sentinel throws nothing.
        ThreadContextKtKt.updateThreadContext(EmptyCoroutineContext.INSTANCE, state);
    }
}
