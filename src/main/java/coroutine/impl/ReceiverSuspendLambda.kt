/*
 * Runs a suspending block against a receiver as a two-step machine, built from only a completion
 * and no context.
 */
package coroutine.impl

import a5.s0_2
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import s7.g_2

class ReceiverSuspendLambda(
    @JvmField val outerCompletion: Continuation<Any?>?,
    completion: Continuation<Any?>,
    @JvmField val block: Function2<Any?, Continuation<Any?>, Any?>,
    @JvmField val receiver: Any?
) : g_2(completion) {

    @JvmField var label: Int = 0

    /**
     * Label 0 starts block on receiver, label 1 returns the resumed result, and every later call
     * throws, so the block starts at most once.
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
