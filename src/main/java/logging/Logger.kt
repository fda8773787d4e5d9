/*
 * Sends messages to Android Log at info, verbose, debug and error levels, always under the same
 * tag.
 */
package logging

import android.util.Log

/** The app's log, under one tag. */
object Logger {
    private const val TAG = "KanjiCrossword"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun verbose(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logException(error: Throwable) {
        // The throwable is passed along, so Log prints its stack trace after the message.
        Log.e(TAG, error.message, error)
    }
}
