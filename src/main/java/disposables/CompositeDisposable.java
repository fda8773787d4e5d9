/*
 * Disposes a held group of RxJava disposables together, and only once. The flag and the list are
 * swapped under the object's lock, and the items are disposed after the lock is released.
 */
package disposables;

import io.reactivex.disposables.Disposable;

import structures.DisposableList;

/** Holds disposables in resources and disposes them all at once; after that, whatever is added is disposed. */
public final class CompositeDisposable implements Disposable {
    public volatile boolean disposed;
    public DisposableList<Disposable> resources;

    @Override
    public void dispose() {
        DisposableList<Disposable> held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            held = resources;
            resources = null;
        }
        if (held != null) {
            // Entries that are not Disposable are skipped, and a null resources means nothing was
            // held.
            for (Object item : held.keys()) {
                if (item instanceof Disposable) {
                    ((Disposable) item).dispose();
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
