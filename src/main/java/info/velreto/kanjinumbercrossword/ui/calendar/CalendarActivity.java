/*
 * Shows the daily challenge calendar: a seven-column grid fed by the view model's day items, month
 * navigation, a submit button and a tutorial overlay. Day taps reach the adapter through a select
 * function bound to the activity. The buttons share one listener class told apart by index, and
 * each LiveData has an indexed observer. The view model's date is seeded with today only when it
 * is absent, then the state is refreshed so the observers receive the month's data.
 */
package info.velreto.kanjinumbercrossword.ui.calendar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.CalendarAdapter;

import dailychallenge.calendar.CalendarClickListener;
import dailychallenge.calendar.CalendarObserver;
import dailychallenge.calendar.DailyChallengeCalendarViewModel;
import dailychallenge.calendar.SelectDateFunction;

import databinding.ActivityCalendarBinding;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import livedata.EventObserver;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import sound.SoundEffectPlayer;

import util.DateUtils;

/** The daily challenge calendar: a month of days, played ones stamped, and the chosen day's puzzle. */
public final class CalendarActivity extends AppCompatActivity {

    public ActivityCalendarBinding binding;
    public CalendarAdapter calendarAdapter;
    private DailyChallengeCalendarViewModel viewModel;
    /**
     * Resolved at construction, so Koin must already be started when the activity is instantiated.
     */
    private final SoundEffectPlayer soundPlayer = KoinJavaComponent.get(SoundEffectPlayer.class);

    public DailyChallengeCalendarViewModel getViewModel() {
        if (viewModel == null) {
            // Koin's definition for this view model takes no parameters; the result is cached in
            // the field.
            viewModel = ViewModelCompat.getViewModel(this, DailyChallengeCalendarViewModel.class);
        }
        return viewModel;
    }

    public SoundEffectPlayer getSoundPlayer() {
        return soundPlayer;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        DailyChallengeCalendarViewModel viewModel = getViewModel();

        calendarAdapter = new CalendarAdapter(this, (Function1) new SelectDateFunction(this));
        // Seven columns give one week per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        binding.recyclerView.setAdapter(calendarAdapter);

        // The four buttons share CalendarClickListener; indexes 0 to 3 tell tutorial close, next
        // month, previous month and submit apart.
        binding.tutorialDialog.tutorialCloseButton.setOnClickListener(new CalendarClickListener(this, 0));
        binding.nextMonthButton.setOnClickListener(new CalendarClickListener(this, 1));
        binding.previousMonthButton.setOnClickListener(new CalendarClickListener(this, 2));
        binding.submitButton.setOnClickListener(new CalendarClickListener(this, 3));

        viewModel.tutorialVisible.observe(this, new CalendarObserver(this, 0));
        viewModel.monthTitle.observe(this, new CalendarObserver(this, 1));
        viewModel.progressPercent.observe(this, new CalendarObserver(this, 2));
        viewModel.canGoPrevious.observe(this, new CalendarObserver(this, 3));
        viewModel.canGoNext.observe(this, new CalendarObserver(this, 4));
        viewModel.dateLabel.observe(this, new CalendarObserver(this, 5));
        // Day items and the open-question signal arrive as one-shot events, so they go through
        // EventObserver.
        viewModel.dayItems.observe(this, new EventObserver<>(new CalendarObserver(this, 6)));
        viewModel.selectedDateLive.observe(this, new CalendarObserver(this, 7));
        viewModel.openQuestionEvent.observe(this, new EventObserver<>(new CalendarObserver(this, 8)));

        // A view model that survived recreation keeps its date, so the shown month is not reset to
        // today.
        if (viewModel.date == null) {
            // Today's date with its time cut back to the start of the day.
            viewModel.date = DateUtils.startOfDay(DateUtils.newCalendar(), new Date());
        }
        // Runs after every observer is attached, so the values it posts reach the screen.
        viewModel.refreshState();
    }
}
