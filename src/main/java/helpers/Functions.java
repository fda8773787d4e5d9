package helpers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** RxJava's default callbacks: report a missing error handler, or do nothing. */
public final class Functions {
    public static final Consumer<Throwable> ON_ERROR_MISSING = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
    public static final Action EMPTY_ACTION = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
    public static final Consumer<Object> EMPTY_CONSUMER = io.reactivex.internal.functions.Functions.emptyConsumer();

    private Functions() {
    }
}
