/*
 * Receives the CalendarDay tapped in the calendar and compares it with the view model's current
 * date.
 */
package dailychallenge.calendar;

import util.DateUtils;


import info.velreto.kanjinumbercrossword.ui.calendar.CalendarActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import event.Event;

/**
 * Day tap callback. Tapping a different day selects it. Tapping the day already selected passes
 * that date to openQuestionEvent instead.
 */
public final class SelectDateFunction extends Lambda<Object> implements Function1<Object, Object> {

    public final CalendarActivity activity;

    /**
     * An arity of 1 matches the single CalendarDay argument that invoke expects.
     */
    public SelectDateFunction(CalendarActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        CalendarDay day = (CalendarDay) object;
        Intrinsics.checkNotNullParameter(day, "date");
        CalendarActivity calendarActivity = this.activity;
        DailyChallengeCalendarViewModel viewModel = calendarActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(day, "date");
        Calendar calendar = DateUtils.newCalendar();
        Date selectedDate = viewModel.date;
        if (selectedDate != null) {
            // Only the calendar day is compared, so two dates with different times on the same day
            // count as a match. A Calendar is needed for that comparison.
            if (DateUtils.isSameDay(calendar, selectedDate, day.date)) {
                Date currentDate = viewModel.date;
                if (currentDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("date");
                    throw null;
                }
                viewModel.openQuestionEvent.setValue(new Event<>(currentDate));
                return Unit.INSTANCE;
            } else {
                // Only the date label is updated here, not the full state. The visible month stays
                // as it is, and a later tap on the same day opens the question.
                viewModel.date = day.date;
                viewModel.updateDateLabel();
                return Unit.INSTANCE;
            }

        } else {
            // With no date set yet, any tap throws UninitializedPropertyAccessException instead of
            // selecting a day.
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;

        }
    }
}
