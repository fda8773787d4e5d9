/*
 * Fires a content-free Event through a LiveData, whose declared type must therefore accept Event
 * values.
 */
@file:JvmName("LiveDataExtensions")

package extensions

import androidx.lifecycle.MutableLiveData
import event.Event

/** Sends a one-shot event with no content. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.call() {
    value = Event(Unit) as T
}
