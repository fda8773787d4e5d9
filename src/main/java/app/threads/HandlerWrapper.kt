/*
 * Runs coroutines on the looper thread of an Android Handler. dispatch always posts the block, and
 * isDispatchNeeded decides whether dispatch is called at all. Delays go through postDelayed, and
 * cancelling removes the pending block.
 */
package app.threads

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Runnable

/** A main dispatcher that runs blocks on handler; invokeImmediately skips the post when already on its looper. */
class HandlerWrapper(
    @JvmField val handler: Handler,
    @JvmField val name: String?,
    @JvmField val invokeImmediately: Boolean
) : MainThreadHandler() {

    override val immediate: MainCoroutineDispatcher
        get() = if (invokeImmediately) this else HandlerWrapper(handler, name, true)

    /**
     * When this is false, the block runs at once on the caller's thread. With invokeImmediately
     * off, the answer is always true.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // Capping the delay at Long.MAX_VALUE / 2 keeps it from overflowing when it is added to
        // the current uptime.
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }

    override fun toString(): String = name ?: handler.toString()
}
