package dailychallenge.calendar

import java.util.Date

/** One cell of the month grid: its day, whether its challenge was solved, whether it shows, and whether it can be picked. */
class CalendarDay(
    @JvmField val date: Date,
    @JvmField val achieved: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val selectable: Boolean
)
