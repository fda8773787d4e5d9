package utils;

import io.reactivex.exceptions.Exceptions;

/** Static helpers that the tree calls through this name. */
public final class DateUtils {
    private DateUtils() {
    }

    /** Rethrows errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
