/*
 * Adapts an observer of plain values to a LiveData of Event wrappers.
 */
package livedata

import androidx.lifecycle.Observer
import event.Event

/** Passes each event's content on to observer once. */
class EventObserver<T>(private val observer: Observer<T>) : Observer<Event<T>> {
    /**
     * A null event, or one that is already handled, reaches no observer.
     */
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { observer.onChanged(it) }
    }
}
