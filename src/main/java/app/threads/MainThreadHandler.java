/*
 * Abstract base for a main-thread coroutine dispatcher that also supports delays; the
 * constructor's marker argument is not used.
 */
package app.threads;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

import extras.IntentExtras;

public abstract class MainThreadHandler extends MainCoroutineDispatcher implements Delay {
    public MainThreadHandler(IntentExtras marker) {
        super();
    }

    public MainThreadHandler() {
    }
}
