/*
 * Handles clicks for several calendar controls, with the action code given at construction
 * choosing the branch. Code 0 dismisses the tutorial, codes 1 and 2 move the view model's date
 * forward or back one month and refresh the state, and any other code publishes the current date
 * through openQuestionEvent. Every branch except the tutorial one reads viewModel.date and fails
 * if it has not been set yet.
 */
package dailychallenge.calendar;

import util.DateUtils;

import android.view.View;

import info.velreto.kanjinumbercrossword.ui.calendar.CalendarActivity;

import kotlin.jvm.internal.Intrinsics;

import event.Event;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class CalendarClickListener implements View.OnClickListener {

    /**
     * Any value other than 0, 1 or 2 falls to the default branch, so a wrong code opens a question
     * rather than failing.
     */
    public final int action;
    public final CalendarActivity activity;

    public CalendarClickListener(CalendarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CalendarActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().dismissTutorial();
                return;
            }
            case 1: {
                CalendarActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DailyChallengeCalendarViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(viewModel);
                Calendar calendar = DateUtils.newCalendar();
                Calendar monthCalendar = DateUtils.newCalendar();
                Date selectedDate = viewModel.date;
                if (selectedDate == null) {
                    // This call always throws UninitializedPropertyAccessException naming "date",
                    // so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("date");
                    throw null;
                }
                // The date is first taken to the start of its month and then shifted by one month,
                // so the selected day within the month does not carry into the result. Each step
                // gets its own fresh Calendar.
                viewModel.date = DateUtils.addMonths(calendar, DateUtils.startOfMonth(monthCalendar, selectedDate), 1);
                // The date field alone does not notify anyone; refreshState is what lets observers
                // see the new month.
                viewModel.refreshState();
                return;
            }
            case 2: {
                CalendarActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DailyChallengeCalendarViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(viewModel);
                Calendar calendar = DateUtils.newCalendar();
                Calendar monthCalendar = DateUtils.newCalendar();
                Date selectedDate = viewModel.date;
                if (selectedDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("date");
                    throw null;
                }
                viewModel.date = DateUtils.subtractMonths(calendar, DateUtils.startOfMonth(monthCalendar, selectedDate), 1);
                viewModel.refreshState();
                return;
            }
            default: {
                CalendarActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DailyChallengeCalendarViewModel viewModel = activity.getViewModel();
                Date selectedDate = viewModel.date;
                if (selectedDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("date");
                    throw null;
                }
                // The date is wrapped in an Event before being set on openQuestionEvent.
                viewModel.openQuestionEvent.setValue(new Event<>(selectedDate));
                return;
            }
        }
    }
}
