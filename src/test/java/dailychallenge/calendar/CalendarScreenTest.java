/*
 * Drives the daily challenge calendar screen under Robolectric. It checks the month grid, month
 * navigation, the rules for picking a day and the tutorial, and that a puzzle is recorded once per
 * day. Play history is seeded through the Koin-supplied DAO before the screen opens. Tests read
 * the adapter's day list and the RecyclerView's laid-out cells, and use position to turn a day of
 * the month into a grid index. Koin is stopped after every test.
 */
package dailychallenge.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.DailyChallengeHistoryDao;

import challenge.DailyChallengeLimits;

import entity.DailyChallengeDate;

import event.DailyChallengeEvent;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.calendar.CalendarActivity;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;
import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {
    private CalendarActivity calendar;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private CalendarActivity open() {
        calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // Laying out right away makes every cell's view holder available to cell.
        layOut();
        return calendar;
    }

    /**
     * Idles the main looper, then forces an exact 1080 by 5000 layout, tall enough that every cell
     * gets a view holder. findViewHolderForAdapterPosition returns null for items that were never
     * laid out.
     */
    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = calendar.binding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
    }

    private List<CalendarDay> days() {
        return calendar.calendarAdapter.days;
    }

    /** The cell of the day with this day of the month, in the month shown. */
    private int position(int dayOfMonth) {
        // Only visible days count, because padding days from the neighbouring months can share a
        // day number with the shown month.
        for (int i = 0; i < days().size(); i++) {
            Calendar day = Calendar.getInstance();
            day.setTime(days().get(i).date);
            if (days().get(i).visible && day.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                return i;
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    private View cell(int position) {
        return calendar.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void theGridShowsWholeWeeksStampsPlayedDaysAndTellsWeekendsAndTheFutureApart() {
        Calendar played = Calendar.getInstance();
        // Records today as played before the screen opens, so today's cell should carry a stamp.
        KoinJavaComponent.<DailyChallengeHistoryDao>get(DailyChallengeHistoryDao.class).insert(new DailyChallengeDate(played.getTime()));
        open();

        // The grid always holds whole weeks starting on a Sunday, so cells 0 and 6 are a Sunday
        // and a Saturday.
        assertEquals(0, days().size() % 7);
        Calendar first = Calendar.getInstance();
        first.setTime(days().get(0).date);
        assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(new SimpleDateFormat("yyyy年 M月", Locale.getDefault()).format(new Date()), calendar.binding.headerText.getText().toString());
        int daysInMonth = played.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Integer division: a 31-day month gives 100 / 31 = 3.
        assertEquals(String.valueOf(100 / daysInMonth), calendar.binding.dateText.getText().toString());

        assertEquals(View.VISIBLE, cell(position(today())).findViewById(R.id.stamp).getVisibility());
        TextView sunday = cell(0).findViewById(R.id.date);
        TextView saturday = cell(6).findViewById(R.id.date);
        assertEquals(ContextCompat.getColor(calendar, R.color.calender_sunday), sunday.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(calendar, R.color.calender_saturday), saturday.getCurrentTextColor());
        int last = days().size() - 1;
        // A trailing padding day is only present when the month does not end on a Saturday. When
        // it is, its date text is invisible.
        if (!days().get(last).visible) {
            assertEquals(View.INVISIBLE, cell(last).findViewById(R.id.date).getVisibility());
        }
        // Tomorrow lies in this month only if today is not the last day. A future day is drawn at
        // alpha 0.2.
        if (today() < daysInMonth) {
            assertEquals(0.2f, ((TextView) cell(position(today() + 1)).findViewById(R.id.date)).getAlpha(), 0.001f);
        }
    }

    @Test
    public void theMonthButtonsMoveAMonthAndHideAtTheEnds() {
        open();
        // At the current month there is no next month to move to.
        assertEquals(View.GONE, calendar.binding.nextMonthButton.getVisibility());
        assertEquals(View.VISIBLE, calendar.binding.previousMonthButton.getVisibility());

        calendar.binding.previousMonthButton.performClick();
        Calendar previous = Calendar.getInstance();
        previous.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy年 M月", Locale.getDefault()).format(previous.getTime()), calendar.binding.headerText.getText().toString());
        assertEquals(View.VISIBLE, calendar.binding.nextMonthButton.getVisibility());
        calendar.binding.nextMonthButton.performClick();
        assertEquals(View.GONE, calendar.binding.nextMonthButton.getVisibility());

        // Sets the date directly and refreshes the view model, without clicking back month by
        // month to the earliest allowed month.
        calendar.getViewModel().date = DailyChallengeLimits.EARLIEST;
        calendar.getViewModel().refreshState();
        assertEquals("2019年 5月", calendar.binding.headerText.getText().toString());
        assertEquals(View.GONE, calendar.binding.previousMonthButton.getVisibility());
    }

    @Test
    public void aPickedDayIsSelectedAndPickingItAgainOrSubmittingOpensItsPuzzle() {
        open();
        // The previous month is used so day 2 is always in the past and can be picked whatever
        // today is.
        calendar.binding.previousMonthButton.performClick();
        layOut();
        cell(position(2)).performClick();
        // The click rebinds cells, so layout runs again before the submit button's text is read.
        layOut();
        Calendar second = Calendar.getInstance();
        second.add(Calendar.MONTH, -1);
        second.set(Calendar.DAY_OF_MONTH, 2);
        String label = new SimpleDateFormat("M月d日", Locale.getDefault()).format(second.getTime());
        assertEquals(calendar.getString(R.string.calendar_submit_button, label), calendar.binding.submitButton.getText().toString());
        // The first tap only selects the day and opens nothing.
        assertNull(shadowOf(calendar).getNextStartedActivity());

        // A second tap on the selected day opens its puzzle, with the date passed as a
        // serializable Date.
        cell(position(2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent puzzle = shadowOf(calendar).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), puzzle.getComponent().getClassName());
        assertTrue(puzzle.getBooleanExtra("isDailyChallenge", false));
        Calendar opened = Calendar.getInstance();
        opened.setTime((Date) puzzle.getSerializableExtra("date"));
        assertEquals(2, opened.get(Calendar.DAY_OF_MONTH));

        calendar.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(calendar).getNextStartedActivity());
    }

    @Test
    public void daysOutsideTheMonthOrInTheFutureCannotBePicked() {
        open();
        int today = position(today());
        // The first cell is a padding day unless the month starts on a Sunday, and tomorrow is
        // missing on the last day. -1 marks a case that does not exist this time and is skipped.
        int outside = days().get(0).visible ? -1 : 0;
        int future = today() < Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) ? position(today() + 1) : -1;
        Date selected = calendar.getViewModel().date;
        for (int blocked : new int[] {outside, future}) {
            if (blocked >= 0) {
                cell(blocked).performClick();
                assertEquals(selected, calendar.getViewModel().date);
            }
        }
        // A single tap on today opens the puzzle at once, unlike the two taps needed for day 2
        // above.
        cell(today).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(calendar).getNextStartedActivity());
    }

    @Test
    public void solvingTodaysPuzzleTwiceRecordsTheDayOnce() {
        for (int time = 0; time < 2; time++) {
            // The clock moves a minute before each round, so the two results arrive at different
            // times yet fall on the same day.
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            open();
            cell(position(today())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Date day = (Date) shadowOf(calendar).getNextStartedActivity().getSerializableExtra("date");
            // Finishes the puzzle through the result screen, with the date passed as epoch
            // milliseconds and no words.
            Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("isDailyChallenge", true).putExtra("date", day.getTime()).putExtra("words", new String[0])).setup();
        }
        assertEquals(1, KoinJavaComponent.<DailyChallengeHistoryDao>get(DailyChallengeHistoryDao.class).count());
    }

    @Test
    public void theTutorialShowsUntilDismissedAndStaysDismissed() {
        open();
        assertEquals(View.VISIBLE, calendar.binding.tutorialDialog.root.getVisibility());
        calendar.binding.tutorialDialog.tutorialCloseButton.performClick();
        assertEquals(View.GONE, calendar.binding.tutorialDialog.root.getVisibility());

        // Reopening keeps the tutorial hidden, so the dismissal outlives the activity.
        open();
        assertEquals(View.GONE, calendar.binding.tutorialDialog.root.getVisibility());
    }

    @Test
    public void aFinishedDailyPuzzleRefreshesTheCalendar() {
        open();
        assertTrue(!days().get(position(today())).achieved);

        KoinJavaComponent.<DailyChallengeHistoryDao>get(DailyChallengeHistoryDao.class).insert(new DailyChallengeDate(new Date()));
        // Posting the completed event after adding today's history should make the open screen
        // reload. layOut then rebinds the cells so the stamp can be checked.
        KoinJavaComponent.<DailyChallengeEvent>get(DailyChallengeEvent.class).completed.post(Unit.INSTANCE);
        layOut();

        assertTrue(days().get(position(today())).achieved);
        assertEquals(View.VISIBLE, cell(position(today())).findViewById(R.id.stamp).getVisibility());
    }
}
