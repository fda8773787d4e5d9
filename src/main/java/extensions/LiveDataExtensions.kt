@file:JvmName("LiveDataExtensions")

package extensions

import androidx.lifecycle.MutableLiveData
import event.Event

/** Sends a one-shot event with no content. */
fun MutableLiveData<Event<Unit>>.call() {
    value = Event(Unit)
}
