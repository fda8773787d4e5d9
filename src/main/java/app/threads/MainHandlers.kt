/*
 * Provides Handler objects for a given Looper, optionally asynchronous so their messages are not
 * held back by sync barriers, and a shared one for the main looper. createHandler chooses by API
 * level: the plain constructor when async is off, the hidden three-argument constructor below 28,
 * and createAsync from 28 on.
 */
@file:JvmName("MainHandlers")

package app.threads

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * runCatching turns any failure while creating or wrapping into null, so callers must handle a
 * missing main handler.
 */
val main: MainThreadHandler? = runCatching {
    HandlerWrapper(
        createHandler(
            looper = Looper.getMainLooper(),
            async = true
        ),
        null,
        false
    )
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

@Suppress("DEPRECATION")
fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (!async) {
        Handler(looper)
    } else if (Build.VERSION.SDK_INT < 28) {
        try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async handler.
            Handler(looper)
        }
    } else {
        // Only the pre-28 branch catches NoSuchMethodException; a failed lookup here propagates to
        // the caller.
        Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
}
