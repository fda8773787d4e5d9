/*
 * Runs a suspending block against a receiver as a two-step state machine kept in label.
 */
package coroutine.impl

import a5.s0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import s7.c_2

class DualReceiverSuspendLambda(
    @JvmField val outerCompletion: Continuation<Any?>,
    @JvmField val outerContext: CoroutineContext,
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    @JvmField val block: Function2<Any?, Continuation<Any?>, Any?>,
    @JvmField val receiver: Any?
) : c_2(completion, context) {

    @JvmField var label: Int = 0

    /**
     * The first call sets label to 1 and starts block with this object as its continuation; if
     * block suspends, the resume comes back with label 1 and returns its result, and any further
     * call throws.
     */
    override fun l(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                s0_2.H(result)
                block(receiver, this)
            }
            1 -> {
                label = 2
                s0_2.H(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
