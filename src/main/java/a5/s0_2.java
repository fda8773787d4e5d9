package a5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** Static helpers of Kotlin's runtime that the tree calls under short names. */
public final class s0_2 {
    private s0_2() {
    }

    /** Rethrows the exception held by a failed Result; a success value passes. */
    public static void H(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Runs block in context and hands its result to completion. */
    public static <T> Object J(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> completion) {
        return BuildersKt.withContext(context, block, completion);
    }
}
