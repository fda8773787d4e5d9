/*
 * Offers Kotlin date helpers as extension functions on Calendar, each passing its receiver
 * calendar to the matching static method of util.DateUtils; DateUtils adds formatting for a given
 * locale. The JvmName makes Java callers see these top-level functions as static methods of a
 * class named Dates.
 */
@file:JvmName("Dates")

package app.util

import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date formatting in the device's locale. */
object DateUtils {
    /** date formatted with format in locale. */
    fun formatDate(locale: Locale, date: Date, format: String): String =
        util.DateUtils.formatDate(Calendar.getInstance(locale), date, format)

    /**
     * Reads the JVM default locale on every call, so a changed default is seen the next time.
     */
    fun currentLocale(): Locale = Locale.getDefault()
}

// The same date arithmetic as util.DateUtils, called on the calendar.

fun calendar(): Calendar = util.DateUtils.newCalendar()

fun Calendar.format(date: Date, pattern: String): String = util.DateUtils.formatDate(this, date, pattern)

fun Calendar.startOfDay(date: Date): Date = util.DateUtils.startOfDay(this, date)

fun Calendar.startOfMonth(date: Date): Date = util.DateUtils.startOfMonth(this, date)

fun Calendar.endOfMonth(date: Date): Date = util.DateUtils.endOfMonth(this, date)

/**
 * end comes before start, in the order util.DateUtils.daysBetween takes them.
 */
fun Calendar.daysBetween(end: Date, start: Date): Int = util.DateUtils.daysBetween(this, end, start)

fun Calendar.distinctDays(dates: List<Date>): List<Date> = util.DateUtils.distinctDays(this, dates)

fun Calendar.addMonths(date: Date, months: Int): Date = util.DateUtils.addMonths(this, date, months)

fun Calendar.addDays(date: Date, days: Int): Date = util.DateUtils.addDays(this, date, days)

fun Calendar.isSameDay(first: Date, second: Date): Boolean = util.DateUtils.isSameDay(this, first, second)
