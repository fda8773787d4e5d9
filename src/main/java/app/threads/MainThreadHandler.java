package app.threads;

import coroutines.DelaySupport;
import coroutines.MainDispatcher;

import extras.IntentExtras;

public abstract class MainThreadHandler extends MainDispatcher implements DelaySupport {
    /**
     * The marker is ignored, so this constructor behaves like the no-argument one.
     */
    public MainThreadHandler(IntentExtras marker) {
        super();
    }

    public MainThreadHandler() {
    }
}
