/*
 * Wraps a value so that the first reader consumes it and later readers get nothing, while peeking
 * stays possible.
 */
package event

/** A value that is handed out once, for events that LiveData must not deliver again. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The content, the first time only; null after that. */
    fun getContentIfNotHandled(): T? {
        // Once the flag is set it never resets, so every later call returns null.
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** The content, whether handled or not. */
    fun peekContent(): T = content
}
