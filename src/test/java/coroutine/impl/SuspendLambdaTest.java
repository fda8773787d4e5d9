/*
 * Exercises the suspend lambda classes by driving them by hand with a recording completion. One
 * test suspends inside the block, then resumes the captured continuation, and expects the value to
 * reach the completion exactly once. The other test's block returns at once, so the result arrives
 * in the same resume call. label is read after each step to check how far the state machine has
 * advanced.
 */
package coroutine.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class SuspendLambdaTest {
    /**
     * Collects every result delivered to the completion, so a test can check both the value and
     * that it arrived once.
     */
    static final class Recorder implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    @Test
    public void dualReceiverLambdaRunsTheBlockThenHandsBackTheResumedValueOnce() {
        Recorder completion = new Recorder();
        List<Continuation<Object>> suspended = new ArrayList<>();
        // Keeps the continuation it is given and reports suspension, so the first resume ends with
        // nothing delivered to the completion.
        Function2<Object, Continuation<Object>, Object> block = (receiver, continuation) -> {
            suspended.add(continuation);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        DualReceiverSuspendLambda lambda = new DualReceiverSuspendLambda(completion, EmptyCoroutineContext.INSTANCE,
                completion, null, block, "receiver");

        // The first resume runs the block and advances label to 1. The block suspended, so the
        // completion stays empty.
        lambda.resumeWith(Unit.INSTANCE);
        assertEquals(1, lambda.label);
        assertEquals(0, completion.results.size());

        // Resuming the captured continuation carries "done" through to the completion and moves
        // label to 2.
        suspended.get(0).resumeWith("done");
        assertEquals(2, lambda.label);
        assertEquals(List.of("done"), completion.results);
        assertThrows(IllegalStateException.class, () -> lambda.l(Unit.INSTANCE));
    }

    @Test
    public void receiverLambdaPassesItsReceiverAndCompletesAtOnce() {
        Recorder completion = new Recorder();
        // Returns at once without suspending, so the first resume delivers "hi!" straight to the
        // completion.
        Function2<Object, Continuation<Object>, Object> block = (receiver, continuation) -> receiver + "!";
        ReceiverSuspendLambda lambda = new ReceiverSuspendLambda(null, completion, block, "hi");

        lambda.resumeWith(Unit.INSTANCE);

        assertEquals(1, lambda.label);
        assertEquals(List.of("hi!"), completion.results);
    }
}
