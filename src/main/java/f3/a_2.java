package f3;

import java.io.Closeable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

/** Kotlin runtime helpers under short names; as a parameter type it only marks a constructor. */
public final class a_2 {
    private a_2() {
    }

    /** Closes closeable; a failure to close is added to cause when there is one. */
    public static void c(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Throws for an index that has run past Int.MAX_VALUE. */
    public static void A() {
        CollectionsKt.throwIndexOverflow();
    }

    /** A list of the given elements. */
    public static <T> List<T> q(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
