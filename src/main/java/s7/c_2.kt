/*
 * A base continuation. resumeWith unwraps the incoming result, runs l on it and catches what it
 * throws. It then forwards the outcome to completion, unless l returned the suspension marker.
 */
package s7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation that runs one resume step, l, and hands its outcome on to completion unless the
 * step suspended. A failed resume reaches l as the exception it holds, thrown.
 */
abstract class c_2(
    @JvmField val completion: Continuation<Any?>?,
    private val ownContext: CoroutineContext?
) : Continuation<Any?> {

    /**
     * Its return value is either a result or COROUTINE_SUSPENDED.
     */
    abstract fun l(result: Any?): Any?

    override val context: CoroutineContext
        get() = ownContext ?: completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        // getOrThrow runs inside runCatching, so a failed incoming result becomes a failed outcome
        // rather than escaping.
        val outcome = runCatching { l(result.getOrThrow()) }
        // After a suspension, completion is left alone until a later resume.
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        // A null completion makes this throw.
        completion!!.resumeWith(outcome)
    }
}
