/*
 * Schedules and cancels the daily reminder alarm. Every call rebuilds the same PendingIntent, so
 * scheduling replaces the earlier alarm and disable cancels it. Scheduling checks the setting;
 * cancelling does not.
 */
package notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import info.velreto.kanjinumbercrossword.localnotification.LocalNotificationReceiver
import prefs.Preferences

/**
 * The daily reminder: an alarm a day after the last visit that has LocalNotificationReceiver post
 * the notification, while the "local_notification" setting is on.
 */
class LocalNotificationManager(private val context: Context, private val preferences: Preferences) {
    /**
     * Looked up on every access, not cached.
     */
    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The request code, target and flag are the same on every call, so each call yields a matching
     * PendingIntent that set and cancel both recognise.
     */
    private fun reminder(): PendingIntent = PendingIntent.getBroadcast(
        context, REQUEST_CODE, Intent(context, LocalNotificationReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT
    )

    /** Sets the reminder for a day from now. */
    fun schedule() {
        // If the setting has never been written, it counts as on.
        if (!preferences.defaultPrefs.getBoolean("local_notification", true)) return
        // RTC is wall-clock time that does not wake the device, so the broadcast can be delayed
        // until the device wakes.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + INTERVAL_MILLIS, reminder())
    }

    /** Moves the reminder to a day from now, once the player has finished the tutorial. */
    fun update() {
        // Does nothing until the tutorial has been watched.
        if (preferences.isTutorialWatched()) schedule()
    }

    fun enable() {
        schedule()
    }

    /**
     * Cancels whatever the setting says, so it also clears an alarm set before the setting was
     * turned off.
     */
    fun disable() {
        alarmManager.cancel(reminder())
    }

    companion object {
        const val REQUEST_CODE = 1000001
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, which is one day.
         */
        const val INTERVAL_MILLIS = 24L * 60 * 60 * 1000
    }
}
