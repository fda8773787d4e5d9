/*
 * Publishes completion signals through one shared subject: the sender posts into it and the
 * calendar's stream reads from it.
 */
package event

import io.reactivex.subjects.PublishSubject

/** Tells the calendar, wherever it is open, that a daily challenge was solved. */
class DailyChallengeEvent {
    /**
     * A PublishSubject replays nothing, so a listener only hears completions posted after it
     * subscribes.
     */
    private val subject: PublishSubject<Unit> = PublishSubject.create()

    /** Where a solved daily challenge is reported. */
    @JvmField
    val completed = Sender(subject)

    /** What the calendar listens to. */
    @JvmField
    val observable = observables.Observable<Unit>(subject)

    class Sender(private val subject: PublishSubject<Unit>) {
        fun post(value: Unit) {
            subject.onNext(value)
        }
    }
}
