/*
 * Holds one static helper that checks a Kotlin Result; the class cannot be instantiated.
 */
package a5;

import kotlin.ResultKt;

public final class s0_2 {
    private s0_2() {
    }

    /** Rethrows the exception held by a failed Result; a success value passes. */
    public static void H(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
