/*
 * An RxJava consumer that calls refreshState on the calendar view model for each emitted value.
 */
package listeners;

import dailychallenge.calendar.DailyChallengeCalendarViewModel;

import io.reactivex.functions.Consumer;

/** Redraws the calendar when a daily challenge has been solved. */
public final class ChallengeObserver implements Consumer<Object> {
    public final DailyChallengeCalendarViewModel viewModel;

    public ChallengeObserver(DailyChallengeCalendarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The emitted value is ignored; every emission causes one refresh.
     */
    @Override
    public void accept(Object completed) {
        viewModel.refreshState();
    }
}
