/*
 * Backs a monthly daily-challenge calendar screen. For the month that holds date, it publishes as
 * LiveData the month title, whether backward and forward moves are allowed, a completion
 * percentage, a grid of day cells and a label for the selected date. refreshState sets the
 * navigation flags and then calls buildDays, updateProgress and updateDateLabel. All of these read
 * the shared date field and the history DAO. date must be assigned first, or each of them throws
 * an uninitialized property exception. The constructor subscribes to a challenge event stream and
 * keeps that subscription in a composite, which onCleared disposes.
 */
package dailychallenge.calendar;

import util.DateUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dao.DailyChallengeHistoryDao;
import event.Event;
import challenge.DailyChallengeLimits;
import disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import entity.DailyChallengeDate;
import io.reactivex.internal.functions.Functions;
import prefs.PreferenceWriter;
import observers.CallbackObserver;
import kotlin.jvm.internal.Intrinsics;
import structures.DisposableList;
import io.reactivex.plugins.RxJavaPlugins;
import observables.Observable;
import kotlin.collections.CollectionsKt;
import prefs.Preferences;
import event.DailyChallengeEvent;
import listeners.ChallengeObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class DailyChallengeCalendarViewModel extends ViewModel {
    /**
     * Receives an Event wrapping the CalendarDay list built by buildDays.
     */
    public final MutableLiveData dayItems;
    public final Preferences preferences;
    public final MutableLiveData openQuestionEvent;
    public final DailyChallengeHistoryDao historyRepository;
    public final MutableLiveData<Date> selectedDateLive;
    public final CompositeDisposable disposables;
    public final MutableLiveData<Boolean> tutorialVisible;
    public final MutableLiveData<String> monthTitle;
    public final MutableLiveData<String> progressPercent;
    public final MutableLiveData<Boolean> canGoPrevious;
    public final MutableLiveData<Boolean> canGoNext;
    public final MutableLiveData<String> dateLabel;
    /**
     * Month being shown. It has no default value.
     */
    public Date date;

    public DailyChallengeCalendarViewModel(Preferences commonPreference, DailyChallengeHistoryDao dailyChallengeHistoryRepository, DailyChallengeEvent dailyChallengeEvent) {
        super();
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        Intrinsics.checkNotNullParameter(dailyChallengeHistoryRepository, "dailyChallengeHistoryRepository");
        Intrinsics.checkNotNullParameter(dailyChallengeEvent, "dailyChallengeEvent");
        this.preferences = commonPreference;
        this.historyRepository = dailyChallengeHistoryRepository;
        this.tutorialVisible = new MutableLiveData<>();
        this.monthTitle = new MutableLiveData<>();
        this.progressPercent = new MutableLiveData<>();
        this.canGoPrevious = new MutableLiveData<>();
        this.canGoNext = new MutableLiveData<>();
        this.dateLabel = new MutableLiveData<>();
        this.selectedDateLive = new MutableLiveData<>();
        this.dayItems = new MutableLiveData<>();
        this.openQuestionEvent = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        // A missing preference counts as not watched, so the tutorial shows until dismissTutorial
        // stores the flag.
        this.tutorialVisible.setValue(!commonPreference.gamePrefs.getBoolean("is_calendar_tutorial_watched", false));
        Observable observable = dailyChallengeEvent.observable;
        // Events go to a ChallengeObserver built around this view model. Errors fall to the
        // library's missing-handler consumer.
        ChallengeObserver onNext = new ChallengeObserver(this);
        Objects.requireNonNull(observable);
        Consumer onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer onSubscribe = Functions.emptyConsumer();
        CallbackObserver observer = new CallbackObserver<>(onNext, onError, onComplete, onSubscribe);
        // Subscribe; non-fatal failures are reported and rethrown wrapped in a NullPointerException
        try {
            observable.subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            DateUtils.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // Keep the subscription unless the container is already disposed, otherwise dispose it at once
        if (!this.disposables.disposed) {
            synchronized (this.disposables) {
                // The check is repeated under the lock because disposed can change between the
                // unlocked read and getting the lock.
                if (!this.disposables.disposed) {
                    DisposableList<Disposable> resources = this.disposables.resources;
                    if (resources == null) {
                        resources = new DisposableList<>();
                        this.disposables.resources = resources;
                    }
                    resources.add(observer);
                    return;
                }
            }
        }
        observer.dispose();
    }

    /**
     * Hides the tutorial at once and stores the flag the constructor reads, so later instances
     * start with it hidden.
     */
    public final void dismissTutorial() {
        this.tutorialVisible.setValue(false);
        PreferenceWriter.putBoolean(this.preferences.gamePrefs, "is_calendar_tutorial_watched", true);
    }

    public final void refreshState() {
        MutableLiveData<String> monthTitleLive = this.monthTitle;
        Calendar newCalendar = DateUtils.newCalendar();
        Date date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        monthTitleLive.setValue(DateUtils.formatDate(newCalendar, date, "yyyy年 M月"));
        MutableLiveData<Boolean> canGoPreviousLive = this.canGoPrevious;
        Calendar newCalendar2 = DateUtils.newCalendar();
        Date date2 = this.date;
        if (date2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        DailyChallengeLimits dailyChallengeLimits = DailyChallengeLimits.INSTANCE;
        // Backward moves are disabled only when date is the same day as
        // DailyChallengeLimits.EARLIEST, not for any earlier date.
        canGoPreviousLive.setValue(!DateUtils.isSameDay(newCalendar2, date2, DailyChallengeLimits.EARLIEST));
        MutableLiveData<Boolean> canGoNextLive = this.canGoNext;
        Calendar newCalendar3 = DateUtils.newCalendar();
        Date date3 = this.date;
        if (date3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        // Going forward stops at the current month.
        canGoNextLive.setValue(!DateUtils.isSameDay(newCalendar3, DateUtils.startOfMonth(newCalendar3, date3), DateUtils.startOfMonth(DateUtils.newCalendar(), new Date())));
        // The three builders write separate LiveData and each reads date on its own, so their
        // order among themselves does not affect the output.
        buildDays();
        updateProgress();
        updateDateLabel();
    }

    public final void updateProgress() {
        Calendar newCalendar = DateUtils.newCalendar();
        Date date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        Date startOfMonth = DateUtils.startOfMonth(newCalendar, date);
        Calendar newCalendar2 = DateUtils.newCalendar();
        Date date2 = this.date;
        if (date2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        Date endOfMonth = DateUtils.endOfMonth(newCalendar2, date2);
        // The 1 is added so that both the first and the last day of the month are counted.
        long daysBetween = DateUtils.daysBetween(DateUtils.newCalendar(), endOfMonth, startOfMonth) + 1;
        Iterable history = this.historyRepository.getBetween(startOfMonth, endOfMonth);
        Calendar distinctCalendar = DateUtils.newCalendar();
        ArrayList historyDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(history, 10));
        for (DailyChallengeDate item : (Iterable<DailyChallengeDate>) history) {
            historyDates.add(item.date);
        }
        // Several plays on one day collapse into one entry here, so the ratio counts played days,
        // not plays.
        Collection playedDays = DateUtils.distinctDays(distinctCalendar, historyDates);
        // The result is capped at 100. Otherwise integer division floors, e.g. 7 played days out
        // of 30 gives 700 / 30 = 23.
        if (playedDays.size() >= daysBetween) {
            this.progressPercent.setValue("100");
        } else {
            this.progressPercent.setValue(String.valueOf((playedDays.size() * 100) / daysBetween));
        }
    }

    public final void buildDays() {
        // Midnight at the start of the next day. Cells dated before it, meaning today and earlier,
        // get true as their last flag.
        Date tomorrow = DateUtils.add(DateUtils.newCalendar(), DateUtils.startOfDay(DateUtils.newCalendar(), new Date()), Calendar.DATE, 1);
        Calendar calendar = DateUtils.newCalendar();
        Date date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        Date monthDate = date;
        Calendar monthCalendar = Calendar.getInstance(calendar.getTimeZone());
        monthCalendar.setTime(monthDate);
        // Calendar field 5 is DAY_OF_MONTH, 4 is WEEK_OF_MONTH and 7 is DAY_OF_WEEK. The grid
        // holds as many full weeks as the month spans, and it starts on the first day of the week
        // on or before the 1st. For example, a month that spans 5 weeks gives 35 cells.
        monthCalendar.set(5, 1);
        int totalDays = monthCalendar.getActualMaximum(4) * 7;
        monthCalendar.add(5, -monthCalendar.get(7) + 1);
        ArrayList dates = new ArrayList<>();
        int index = 0;
        // Fills exactly totalDays consecutive dates, including leading and trailing days of the
        // months on either side.
        if (totalDays > 0) {
            do {
                Date date2 = monthCalendar.getTime();
                Intrinsics.checkNotNullExpressionValue(date2, "calendar.time");
                dates.add(date2);
                monthCalendar.add(5, 1);
                index++;
            } while (index < totalDays);
        }
        DailyChallengeHistoryDao dailyChallengeHistoryDao = this.historyRepository;
        Calendar startCalendar = DateUtils.newCalendar();
        Date date3 = this.date;
        if (date3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        Date startOfMonth = DateUtils.startOfMonth(startCalendar, date3);
        Calendar endCalendar = DateUtils.newCalendar();
        Date date4 = this.date;
        if (date4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        Iterable history = dailyChallengeHistoryDao.getBetween(startOfMonth, DateUtils.endOfMonth(endCalendar, date4));
        // History is grouped by a yyyyMMdd key, so the lookup for each cell ignores time of day.
        // Only whether a key is present is used afterwards.
        LinkedHashMap playedDates = new LinkedHashMap<>();
        for (Object element : history) {
            String key = DateUtils.formatDate(DateUtils.newCalendar(), ((DailyChallengeDate) element).date, "yyyyMMdd");
            Object group = playedDates.get(key);
            if (group == null) {
                ArrayList newGroup = new ArrayList<>();
                playedDates.put(key, newGroup);
                group = newGroup;
            }
            ((List) group).add(element);
        }

        ArrayList days = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dates, 10));
        for (Object item : dates) {
            Date day = (Date) item;
            boolean played = playedDates.get(DateUtils.formatDate(DateUtils.newCalendar(), day, "yyyyMMdd")) != null;
            Calendar dayCalendar = DateUtils.newCalendar();
            Date date6 = this.date;
            if (date6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
                throw null;
            }
            // After the date come three flags: whether that day was played, whether it lies in the
            // displayed month, and whether it falls before tomorrow.
            days.add(new CalendarDay(day, played, DateUtils.startOfMonth(dayCalendar, day).equals(DateUtils.startOfMonth(DateUtils.newCalendar(), date6)), day.compareTo(tomorrow) < 0));
        }

        this.dayItems.setValue(new Event<>(days));
    }

    public final void updateDateLabel() {
        MutableLiveData<Date> selectedDateLive = this.selectedDateLive;
        Date date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        // The raw date goes to selectedDateLive. The label is the fixed word for today when date
        // is today, otherwise month and day text.
        selectedDateLive.setValue(date);
        Date date2 = this.date;
        if (date2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        this.dateLabel.setValue(DateUtils.isToday(DateUtils.newCalendar(), date2, new Date()) ? "今日" : DateUtils.formatDate(DateUtils.newCalendar(), date2, "M月d日"));
    }

    @Override
    protected void onCleared() {
        // Disposing the composite ends the event subscription registered in the constructor.
        this.disposables.dispose();
    }
}
