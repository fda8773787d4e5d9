package r7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** What a suspending call returns when it has suspended. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
