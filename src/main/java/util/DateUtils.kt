/*
 * Works on a Calendar that the caller passes in and that these helpers mutate. Each date helper
 * sets the calendar's time, adjusts fields and reads the time back. So the calendar's time zone
 * decides where days and months begin, and the calendar is left holding the last result. The
 * composite helpers chain through startOfDay, add and isSameDay. The navigation, screen-size and
 * rethrow helpers share nothing with the date code.
 */
package util

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date arithmetic on a calendar, and the app's navigation helpers. */
object DateUtils {
    /** A calendar for now, in the default time zone. */
    @JvmStatic
    fun newCalendar(): Calendar = Calendar.getInstance()

    /**
     * Same as newCalendar: a fresh calendar on every call.
     */
    @JvmStatic
    fun defaultCalendar(): Calendar = newCalendar()

    /**
     * Builds a new formatter per call, set to the calendar's time zone so the text agrees with day
     * boundaries computed with the same calendar.
     */
    @JvmStatic
    fun formatDate(calendar: Calendar, date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).also { it.timeZone = calendar.timeZone }.format(date)

    /** Midnight at the start of date's day. */
    @JvmStatic
    fun startOfDay(calendar: Calendar, date: Date): Date {
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /** Midnight at the start of the first day of date's month. */
    @JvmStatic
    fun startOfMonth(calendar: Calendar, date: Date): Date {
        // A date on the 17th at 15:20 becomes the 17th at 00:00, then the 1st at 00:00.
        calendar.time = startOfDay(calendar, date)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    /** The last millisecond of the last day of date's month. */
    @JvmStatic
    fun endOfMonth(calendar: Calendar, date: Date): Date {
        // Goes from the month's first midnight one month on, then one millisecond back: in a
        // 30-day month that is the 30th at 23:59:59.999.
        calendar.time = startOfMonth(calendar, date)
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.MILLISECOND, -1)
        return calendar.time
    }

    /** Whole days from start's day to end's day. */
    @JvmStatic
    fun daysBetween(calendar: Calendar, end: Date, start: Date): Int {
        val endDay = startOfDay(calendar, end).time
        val startDay = startOfDay(calendar, start).time
        // Rounding absorbs days of 23 or 25 hours at a daylight-saving change: 23 hours is 0.96
        // days, counted as 1. The result is negative when end's day is earlier than start's.
        return Math.round((endDay - startDay) / 86_400_000.0).toInt()
    }

    /** The days that dates fall on, each once, in the order they first appear. */
    @JvmStatic
    fun distinctDays(calendar: Calendar, dates: List<Date>): List<Date> = dates.map { startOfDay(calendar, it) }.distinct()

    /** date moved by amount of the Calendar field. */
    @JvmStatic
    fun add(calendar: Calendar, date: Date, field: Int, amount: Int): Date {
        calendar.time = date
        // Calendar.add clamps the day when the target month is shorter, so the 31st plus one month
        // into a 30-day month gives the 30th.
        calendar.add(field, amount)
        return calendar.time
    }

    @JvmStatic
    fun addMonths(calendar: Calendar, date: Date, months: Int): Date = add(calendar, date, Calendar.MONTH, months)

    @JvmStatic
    fun subtractMonths(calendar: Calendar, date: Date, months: Int): Date = add(calendar, date, Calendar.MONTH, -months)

    @JvmStatic
    fun addDays(calendar: Calendar, date: Date, days: Int): Date = add(calendar, date, Calendar.DAY_OF_MONTH, days)

    @JvmStatic
    fun isSameDay(calendar: Calendar, first: Date, second: Date): Boolean =
        startOfDay(calendar, first) == startOfDay(calendar, second)

    /**
     * now comes from the caller, not from the clock.
     */
    @JvmStatic
    fun isToday(calendar: Calendar, date: Date, now: Date): Boolean = isSameDay(calendar, date, now)

    /** Opens uri with the app that handles action. */
    @JvmStatic
    fun startActivityForUri(activity: Activity, action: String, uri: String) {
        activity.startActivity(Intent(action, Uri.parse(uri)))
    }

    /** Opens target with the extras that fill puts in its intent. */
    @JvmStatic
    fun startActivityWithExtras(activity: Activity, target: Class<*>, fill: (Intent) -> Any?) {
        // fill runs before the activity starts, and whatever it returns is ignored.
        activity.startActivity(Intent(activity, target).also { fill(it) })
    }

    /** The display's size in pixels. */
    @JvmStatic
    fun screenSize(activity: Activity): Point {
        val metrics = activity.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    /** Rethrows the exception held by a failed Result; a success value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        a5.s0_2.H(result)
    }

    @JvmStatic
    fun throwIfFatal(error: Throwable) {
        // RxJava rethrows only the errors it counts as fatal, such as VirtualMachineError, and
        // returns for any other.
        io.reactivex.exceptions.Exceptions.throwIfFatal(error)
    }
}
