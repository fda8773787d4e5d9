package suspend;

import kotlin.coroutines.Continuation;

/** Kotlin's suspend lambda, for suspend lambdas written in Java. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
