package a5;

import kotlin.ResultKt;

/** Static helpers of Kotlin's runtime that the tree calls under short names. */
public final class s0_2 {
    private s0_2() {
    }

    /** Rethrows the exception held by a failed Result; a success value passes. */
    public static void H(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
