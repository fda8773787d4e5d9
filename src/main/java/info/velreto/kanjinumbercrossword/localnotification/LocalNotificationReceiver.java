/*
 * Posts a reminder notification when the broadcast arrives; tapping the notification starts a
 * fresh task built from ResultActivity's declared parent activities, with TopActivity last.
 * onReceive first assembles the back-stack intents the way TaskStackBuilder does. It then wraps
 * them in one PendingIntent and attaches that to a notification on the REMIND channel.
 */
package info.velreto.kanjinumbercrossword.localnotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import info.velreto.kanjinumbercrossword.ui.top.TopActivity;

import java.util.ArrayList;

public final class LocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Intent backIntent = new Intent(Intent.ACTION_VIEW);
        backIntent.setClass(context, TopActivity.class);
        // Back stack: the parent activities of ResultActivity, then the top screen
        final ArrayList<Intent> taskStack = new ArrayList<>();
        // Walks the parent-activity metadata upward from ResultActivity. insertIndex stays 0, so
        // each newer ancestor goes in front and the list runs root first. Example: if
        // ResultActivity's parent is B and B's parent is A, the list becomes [A, B] before
        // TopActivity is appended. ResultActivity itself is not added.
        ComponentName target = new ComponentName(context, ResultActivity.class);
        final int insertIndex = taskStack.size();
        try {
            while (true) {
                final Intent parentIntent = NavUtils.getParentActivityIntent(context, target);
                if (parentIntent == null) {
                    break;
                }
                taskStack.add(insertIndex, parentIntent);
                target = parentIntent.getComponent();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A parent name that can't be resolved aborts the broadcast with
            // IllegalArgumentException.
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
        taskStack.add(backIntent);
        if (taskStack.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        final Intent[] intents = taskStack.toArray(new Intent[taskStack.size()]);
        // Only the first intent gets the task flags, so the launch clears any existing task and
        // places the stack above the home screen; the copy leaves the list's own intent object
        // unmodified.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each later reminder reuse the same
        // PendingIntent and replace its extras.
        final PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT, null);
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "REMIND");
        notification.setSmallIcon(R.drawable.notification_icon);
        notification.setColor(ContextCompat.getColor(context, R.color.notification_color));
        notification.setContentTitle(context.getString(R.string.app_name));
        notification.setContentText(context.getString(R.string.notification_message));
        notification.setWhen(System.currentTimeMillis());
        notification.setAutoCancel(true);
        notification.setContentIntent(pendingIntent);
        final Notification n = notification.build();
        // Fixed id 1000001, so a new reminder replaces the previous one rather than stacking.
        NotificationManagerCompat.from(context).notify(1000001, n);
    }
}
