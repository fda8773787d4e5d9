/*
 * Static logging facade that passes each call on to every logger in the array a. Each static
 * method forwards to b, whose anonymous implementation loops over the array as it stands at call
 * time. Assigning a new array to a therefore changes who receives later calls, and the volatile
 * field makes that change visible across threads. The array starts empty, so until something
 * assigns it, every call does nothing.
 */
package y9;

import java.util.ArrayList;

public final class a_2 {
    /**
     * The array is replaced as a whole rather than edited in place; each dispatch reads it afresh.
     */
    public static volatile b_2[] a;
    public static final b_2 b;

    public static abstract class b_2 {
        public b_2() {
            new ThreadLocal<>();
        }

        public abstract void b(String message, Object... args);

        public abstract void d(String message, Object... args);

        public abstract void c(Throwable throwable);

        public abstract void a(String message, Object... args);

        public abstract void e(String message, Object... args);
    }

    static {
        b_2[] noTrees = new b_2[0];
        new ArrayList<b_2>();
        a = noTrees;
        // Dispatches every call to all currently registered instances.
        b = new b_2() {
            @Override
            public void a(String message, Object... args) {
                // The enhanced for loop reads a only once, so if the array is swapped while this
                // loop runs, the current pass still finishes on the old array.
                for (b_2 tree : a_2.a) {
                    tree.a(message, args);
                }
            }

            @Override
            public void b(String message, Object... args) {
                for (b_2 tree : a_2.a) {
                    tree.b(message, args);
                }
            }

            @Override
            public void c(Throwable throwable) {
                for (b_2 tree : a_2.a) {
                    tree.c(throwable);
                }
            }

            @Override
            public void d(String message, Object... args) {
                for (b_2 tree : a_2.a) {
                    tree.d(message, args);
                }
            }

            @Override
            public void e(String message, Object... args) {
                for (b_2 tree : a_2.a) {
                    tree.e(message, args);
                }
            }
        };
    }

    public static void a(String message, Object... args) {
        b.a(message, args);
    }

    public static void b(String message, Object... args) {
        b.b(message, args);
    }

    public static void c(Throwable throwable) {
        b.c(throwable);
    }

    public static void d(String message, Object... args) {
        b.d(message, args);
    }

    public static void e(String message, Object... args) {
        b.e(message, args);
    }
}
