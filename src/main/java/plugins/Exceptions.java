package plugins;

import io.reactivex.plugins.RxJavaPlugins;

/** Sends errors that nobody can receive to RxJava's global error handler. */
public final class Exceptions {
    private Exceptions() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
