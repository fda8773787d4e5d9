package app.wakelock;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import logging.LogTags;
import text.StringUtils;

/**
 * Static helpers for keeping track of any WakeLocks that WorkManager holds.
 */
public class WakeLocks {

    public static final String TAG = LogTags.tagWithPrefix("WakeLocks");

    /**
     * Keyed weakly, so a WakeLock nothing else references drops out by itself; every access must
     * lock the map, since WeakHashMap is not synchronized.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String>
            wakeLockTags = new WeakHashMap<>();

    /**
     * Create a WakeLock with a {@code tag} and store it in our
     * map.
     */
    public static PowerManager.WakeLock acquireWakeLock(
            Context context,
            String tag) {

        Context appContext = context.getApplicationContext();
        PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        String wakeLockTag = StringUtils.concat("WorkManager: ", tag);
        // This only creates the lock; holding it is up to the caller calling acquire().
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
        synchronized (wakeLockTags) {
            wakeLockTags.put(wakeLock, wakeLockTag);
        }
        return wakeLock;
    }

}
