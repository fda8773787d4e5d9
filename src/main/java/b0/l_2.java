package b0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * NotificationManagerCompat: b_4 is the platform manager; f guards g, the side channel that
 * notifications flagged for it go through.
 */
public final class l_2 {
    public static final Object f = new Object();
    public static c_2 g;
    public final NotificationManager b_4;

    public l_2(Context context) {
        this.b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification waiting to be sent through the side channel. */
    public static final class a_2 {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public a_2(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    /** The side channel; g is the handler its tasks are sent to. */
    public static final class c_2 {
        public final Context context;
        public final Handler g;

        public c_2(Context context) {
            this.context = context;
            this.g = new Handler(Looper.getMainLooper());
        }
    }
}
