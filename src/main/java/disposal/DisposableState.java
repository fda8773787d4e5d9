/*
 * A class that cannot be instantiated; DISPOSED is the very same constant, so identity checks
 * match RxJava's.
 */
package disposal;

import io.reactivex.internal.disposables.DisposableHelper;

/** RxJava's shared disposed marker, under the name the tree reads it by. */
public final class DisposableState {
    public static final DisposableHelper DISPOSED = DisposableHelper.DISPOSED;

    private DisposableState() {
    }
}
