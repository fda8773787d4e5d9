package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A NotificationCompat.Builder: m is the notification being built, j its colour, g what a tap opens;
 * d, c and b set the title, the text and auto-cancel, and a builds it.
 */
public final class i_2 extends NotificationCompat.Builder {
    public final Notification m;
    public int j;
    public PendingIntent g;

    public i_2(Context context, String channelId) {
        super(context, channelId);
        this.m = new Notification();
    }

    public void d(CharSequence title) {
        setContentTitle(title);
    }

    public void c(CharSequence text) {
        setContentText(text);
    }

    public void b(boolean autoCancel) {
        setAutoCancel(autoCancel);
    }

    public Notification a() {
        setSmallIcon(m.icon);
        setWhen(m.when);
        setColor(j);
        setContentIntent(g);
        return build();
    }
}
