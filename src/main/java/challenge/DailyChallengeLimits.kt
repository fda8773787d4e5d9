/*
 * Parses one date once, at first use; its midnight is read in the JVM's default time zone.
 */
package challenge

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyChallengeLimits {
    /** The first day with a daily challenge. */
    @JvmField
    val EARLIEST: Date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).parse("2019/05/01 00:00:00")!!
}
