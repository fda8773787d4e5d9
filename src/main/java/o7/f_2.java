package o7;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    private f_2() {
    }

    /** The size of iterable when it is a collection, else defaultSize. */
    public static int B(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
