@file:JvmName("Dates")

package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date formatting in the device's locale. */
object DateUtils {
    /** date formatted with format in locale. */
    fun formatDate(month: Locale, init: Date, format: String): String = SimpleDateFormat(format, month).format(init)

    fun currentLocale(): Locale = Locale.getDefault()
}

/** A calendar for now, in the default time zone. */
fun calendar(): Calendar = Calendar.getInstance()

fun Calendar.format(date: Date, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).also { it.timeZone = timeZone }.format(date)

/** Midnight at the start of date's day. */
fun Calendar.startOfDay(date: Date): Date {
    time = date
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return time
}

/** Midnight at the start of the first day of date's month. */
fun Calendar.startOfMonth(date: Date): Date {
    time = startOfDay(date)
    set(Calendar.DAY_OF_MONTH, 1)
    return time
}

/** The last millisecond of the last day of date's month. */
fun Calendar.endOfMonth(date: Date): Date {
    time = startOfMonth(date)
    add(Calendar.MONTH, 1)
    add(Calendar.MILLISECOND, -1)
    return time
}

/** Whole days from start's day to end's day. */
fun Calendar.daysBetween(end: Date, start: Date): Int {
    val endDay = startOfDay(end).time
    val startDay = startOfDay(start).time
    return Math.round((endDay - startDay) / 86_400_000.0).toInt()
}

/** The days that dates fall on, each once, in the order they first appear. */
fun Calendar.distinctDays(dates: List<Date>): List<Date> = dates.map { startOfDay(it) }.distinct()

fun Calendar.addMonths(date: Date, months: Int): Date {
    time = date
    add(Calendar.MONTH, months)
    return time
}

fun Calendar.addDays(date: Date, days: Int): Date {
    time = date
    add(Calendar.DAY_OF_MONTH, days)
    return time
}

fun Calendar.isSameDay(first: Date, second: Date): Boolean = startOfDay(first) == startOfDay(second)
