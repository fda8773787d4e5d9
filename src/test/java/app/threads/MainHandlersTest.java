/*
 * Checks the main-thread handler helpers under Robolectric. createHandler should bind a handler to
 * the given looper and make its messages asynchronous only when asked. The shared main dispatcher
 * should run a dispatched block on the main looper once that looper is idled.
 */
package app.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainHandlersTest {
    @Test
    public void createHandlerMakesAsyncHandlersOnlyWhenAsked() {
        Looper looper = Looper.getMainLooper();
        Handler async = MainHandlers.createHandler(looper, true);
        Handler plain = MainHandlers.createHandler(looper, false);

        // Message.obtain sets the handler as target, so sending through the async handler is what
        // marks the message asynchronous.
        Message first = Message.obtain(async);
        async.sendMessage(first);
        Message second = Message.obtain(plain);
        plain.sendMessage(second);

        assertSame(looper, async.getLooper());
        assertTrue(first.isAsynchronous());
        assertFalse(second.isAsynchronous());
    }

    @Test
    public void theMainDispatcherRunsBlocksOnTheMainLooper() {
        MainThreadHandler main = MainHandlers.getMain();
        assertNotNull(main);
        List<String> ran = new ArrayList<>();

        // dispatch only queues the block, so the list stays empty until the main looper's shadow
        // is idled.
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add("block"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("block"), ran);
    }
}
