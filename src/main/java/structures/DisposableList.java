/*
 * Wraps RxJava's OpenHashSet: add reports false for a value already present, and keys exposes the
 * set's raw slot table.
 */
package structures;

import io.reactivex.internal.util.OpenHashSet;

/** The disposables of a composite, in RxJava's open-addressing set. */
public final class DisposableList<T> {
    private final OpenHashSet<T> set = new OpenHashSet<>();

    public boolean add(T value) {
        return set.add(value);
    }

    /** The table behind the set; empty slots are null. */
    public Object[] keys() {
        return set.keys();
    }
}
