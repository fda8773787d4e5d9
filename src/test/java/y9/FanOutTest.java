/*
 * Checks that each static call on a_2 reaches the same-named method of every tree in the static
 * array a_2.a, in call order, and that a call made before any tree is registered does not fail.
 */
package y9;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class FanOutTest {
    static final class Tree extends a_2.b_2 {
        final List<String> lines = new ArrayList<>();

        @Override public void a(String message, Object... args) { lines.add("a " + message); }
        @Override public void b(String message, Object... args) { lines.add("b " + message); }
        @Override public void c(Throwable throwable) { lines.add("c " + throwable.getMessage()); }
        @Override public void d(String message, Object... args) { lines.add("d " + message); }
        @Override public void e(String message, Object... args) { lines.add("e " + message); }
    }

    @After
    public void unregister() {
        // a_2.a is static, so it is emptied after each test to keep registered trees from reaching
        // other tests.
        a_2.a = new a_2.b_2[0];
    }

    @Test
    public void everyCallReachesEveryRegisteredTree() {
        a_2.d("nothing registered");
        Tree first = new Tree();
        Tree second = new Tree();
        a_2.a = new a_2.b_2[] {first, second};

        a_2.a("one");
        a_2.c(new RuntimeException("two"));
        a_2.e("three");

        // Each Tree records the method's letter with the message, or the throwable's message for
        // c, so the list shows both the route and the order.
        assertEquals(List.of("a one", "c two", "e three"), first.lines);
        assertEquals(first.lines, second.lines);
    }
}
