package o7;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {
    }

    /** The elements as text, joined by separator; transform, when given, turns each into text. */
    public static <T> String F(Iterable<? extends T> elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
                               int limit, CharSequence truncated, Function1 transform, int mask) {
        return CollectionsKt.joinToString(elements, separator, prefix != null ? prefix : "", postfix != null ? postfix : "",
                (mask & 8) != 0 ? -1 : limit, truncated != null ? truncated : "...", transform);
    }

    /** first followed by second. */
    public static <T> List<T> H(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> J(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }
}
