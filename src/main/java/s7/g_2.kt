/*
 * A c_2 whose context is always EmptyCoroutineContext.
 */
package s7

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** A c_2 for restricted suspensions, which always run in the empty context. */
abstract class g_2(completion: Continuation<Any?>?) : c_2(completion, EmptyCoroutineContext) {
    init {
        // Construction fails if the given completion carries any other context; a null completion
        // is allowed.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }
}
