package h8;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' dispatchers; c is the one for blocking I/O. */
public final class h0_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private h0_2() {
    }
}
