/*
 * Renders a grid of calendar days with one cell layout for achieved days, which show a stamp, and
 * another for the rest, which show the day number. Unachieved cells are coloured by weekday and
 * faded when not selectable. On every bind, a cell's date is compared with selectedDate to choose
 * a selected or unselected background, and a click handler is built from the day and this adapter.
 * The days list and selectedDate are public and start empty and null; callers replace them and
 * then notify the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dailychallenge.calendar.CalendarDay;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import model.WeekDay;
import settings.ui.ItemClickHandler;
import util.DateUtils;

public final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The pattern "d" prints the day of the month without padding, such as 7 or 23.
     */
    public final SimpleDateFormat dateFormat;
    public List<CalendarDay> days;
    public Date selectedDate;
    /**
     * Stored for the click handlers built in onBindViewHolder, which receive this adapter.
     */
    public final Function1<CalendarDay, Unit> onDateClick;

    /**
     * Holder for achieved cells: a frame for the background, a date text that binding hides, and
     * the stamp image.
     */
    public static final class AchievedDayHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public FrameLayout frame;
        public ImageView stamp;

        public AchievedDayHolder(View view) {
            super(view);
            this.frame = view.findViewById(R.id.frame);
            this.date = view.findViewById(R.id.date);
            this.stamp = view.findViewById(R.id.stamp);
        }
    }

    /**
     * Holder for unachieved cells, which have a frame and a date but no stamp.
     */
    public static final class UnachievedDayHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public FrameLayout frame;

        public UnachievedDayHolder(View view) {
            super(view);
            this.frame = view.findViewById(R.id.frame);
            this.date = view.findViewById(R.id.date);
        }
    }

    public CalendarAdapter(Context context, Function1<? super CalendarDay, Unit> function1) {
        this.context = context;
        // The cast narrows the wildcard type. A function that accepts a supertype of CalendarDay
        // also accepts each CalendarDay passed to it.
        this.onDateClick = (Function1<CalendarDay, Unit>) function1;
        this.days = java.util.Collections.emptyList();
        this.dateFormat = new SimpleDateFormat("d", Locale.US);
    }

    @Override
    public int getItemCount() {
        return this.days.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The 1 selects the achieved layout in onCreateViewHolder and the 0 the unachieved one.
        return this.days.get(i).achieved ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CalendarDay calendarDay = this.days.get(i);
        if (holder instanceof UnachievedDayHolder) {
            Calendar baseCalendar = DateUtils.newCalendar();
            Date date = calendarDay.date;
            // The weekday is read in the same time zone as the calendar that DateUtils.newCalendar
            // returns.
            Calendar instance = Calendar.getInstance(baseCalendar.getTimeZone());
            instance.setTime(date);
            WeekDay weekDay;
            // Field 7 is Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday. The
            // value 7 reaches the default case.
            switch (instance.get(7)) {
                case 1:
                    weekDay = WeekDay.SUNDAY;
                    break;
                case 2:
                    weekDay = WeekDay.MONDAY;
                    break;
                case 3:
                    weekDay = WeekDay.TUESDAY;
                    break;
                case 4:
                    weekDay = WeekDay.WEDNESDAY;
                    break;
                case 5:
                    weekDay = WeekDay.THURSDAY;
                    break;
                case 6:
                    weekDay = WeekDay.FRIDAY;
                    break;
                default:
                    weekDay = WeekDay.SATURDAY;
                    break;
            }
            // The colour is chosen by the enum ordinal: 5 gives calender_saturday, 6 gives
            // calender_sunday, and any other value gives calender_cell_date.
            int ordinal = weekDay.ordinal();
            int textColorResId;
            if (ordinal != 5) {
                textColorResId = R.color.calender_cell_date;
                if (ordinal == 6) {
                    textColorResId = R.color.calender_sunday;
                }
            } else {
                textColorResId = R.color.calender_saturday;
            }
            UnachievedDayHolder unachievedDayHolder = (UnachievedDayHolder) holder;
            TextView textView = unachievedDayHolder.date;
            Context colorContext = this.context;
            textView.setTextColor(ContextCompat.getColor(colorContext, textColorResId));
            unachievedDayHolder.date.setText(this.dateFormat.format(calendarDay.date));
            // INVISIBLE rather than GONE, so a hidden cell still keeps its place in the grid.
            unachievedDayHolder.date.setVisibility(calendarDay.visible ? View.VISIBLE : View.INVISIBLE);
            // Days that cannot be selected stay shown, but at 20% opacity.
            unachievedDayHolder.date.setAlpha(calendarDay.selectable ? 1.0f : 0.2f);
            boolean selected = false;
            // With no selection set, every cell gets the unselected background.
            if (this.selectedDate != null) {
                Calendar selectionCalendar = DateUtils.newCalendar();
                Date cellDate = calendarDay.date;
                Date currentSelection = this.selectedDate;
                selected = DateUtils.isSameDay(selectionCalendar, cellDate, currentSelection);
            }
            if (selected) {
                unachievedDayHolder.frame.setBackgroundColor(ContextCompat.getColor(this.context, R.color.calender_cell_selected));
            } else {
                unachievedDayHolder.frame.setBackgroundColor(ContextCompat.getColor(this.context, R.color.calender_cell_unselected));
            }
        } else if (holder instanceof AchievedDayHolder) {
            AchievedDayHolder achievedDayHolder = (AchievedDayHolder) holder;
            // Achieved cells never show the day number; only the stamp follows the visible flag.
            achievedDayHolder.date.setVisibility(View.INVISIBLE);
            achievedDayHolder.stamp.setVisibility(calendarDay.visible ? View.VISIBLE : View.INVISIBLE);
            boolean selected = false;
            if (this.selectedDate != null) {
                Calendar selectionCalendar = DateUtils.newCalendar();
                Date cellDate = calendarDay.date;
                Date currentSelection = this.selectedDate;
                selected = DateUtils.isSameDay(selectionCalendar, cellDate, currentSelection);
            }
            FrameLayout frameLayout;
            int backgroundColorResId;
            if (selected) {
                frameLayout = achievedDayHolder.frame;
                backgroundColorResId = R.color.calender_cell_selected;
            } else {
                frameLayout = achievedDayHolder.frame;
                backgroundColorResId = R.color.calender_cell_unselected;
            }
            frameLayout.setBackgroundColor(ContextCompat.getColor(this.context, backgroundColorResId));
        }
        // The listener is set on every bind because a recycled holder may still carry the listener
        // for an earlier day.
        holder.itemView.setOnClickListener(new ItemClickHandler(calendarDay, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 is the unachieved code from getItemViewType; any other value inflates the
        // achieved cell.
        if (i == 0) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.calendar_cell_unachieved, viewGroup, false);
            return new UnachievedDayHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.calendar_cell_achieved, viewGroup, false);
        return new AchievedDayHolder(inflate2);
    }
}
