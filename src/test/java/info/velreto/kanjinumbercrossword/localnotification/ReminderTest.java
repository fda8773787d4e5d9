/*
 * Drives LocalNotificationManager and LocalNotificationReceiver against Robolectric's alarm and
 * notification shadows. The first test checks that the reminder alarm waits for the tutorial flag
 * and that disabling the reminder clears the alarm. The second calls the receiver directly and
 * checks the posted notification and the tap intent inside it.
 */
package info.velreto.kanjinumbercrossword.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import info.velreto.kanjinumbercrossword.ui.top.TopActivity;

import notification.LocalNotificationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The manager is looked up from Koin when the test instance is built, so Koin must already be
     * running by then.
     */
    private final LocalNotificationManager reminders = KoinJavaComponent.get(LocalNotificationManager.class);

    /**
     * Stops Koin so the next test's application start can create it again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private AlarmManager alarms() {
        return app.getSystemService(AlarmManager.class);
    }

    @Test
    public void theReminderIsSetAfterTheTutorialAndCancelledWhenDisabled() {
        // The tutorial flag has not been set yet, so update schedules no alarm.
        reminders.update();
        assertNull(shadowOf(alarms()).getNextScheduledAlarm());

        // commit writes synchronously, so the following update already sees the flag.
        KoinJavaComponent.<Preferences>get(Preferences.class).gamePrefs.edit().putBoolean("is_tutorial_watched", true).commit();
        reminders.update();
        assertNotNull(shadowOf(alarms()).getNextScheduledAlarm());

        reminders.disable();
        assertNull(shadowOf(alarms()).getNextScheduledAlarm());
    }

    @Test
    public void theReceiverPostsTheReminderWhoseTapOpensOneTopScreen() {
        // An empty Intent is enough, because the test expects the receiver to post the reminder
        // without any extras.
        new LocalNotificationReceiver().onReceive(app, new Intent());

        // 1000001 is the id the test expects the reminder to be posted under.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1000001);
        assertNotNull(notification);
        assertEquals("REMIND", notification.getChannelId());
        // getSavedIntents lists every intent the PendingIntent would start; exactly one shows that
        // the tap opens a single screen.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(1, opened.length);
        assertEquals(TopActivity.class.getName(), opened[0].getComponent().getClassName());
        // Masking with the flag tests only that CLEAR_TASK is set, so any other flags on the
        // intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, opened[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
