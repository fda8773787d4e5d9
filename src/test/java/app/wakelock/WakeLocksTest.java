/*
 * Checks that acquireWakeLock returns a lock that is not yet held, records it in wakeLockTags
 * under a tag prefixed with "WorkManager: ", and that the class logs under a fixed tag.
 */
package app.wakelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WakeLocksTest {
    @Test
    public void acquireWakeLockCreatesATaggedLockWithoutHoldingIt() {
        PowerManager.WakeLock lock = WakeLocks.acquireWakeLock(RuntimeEnvironment.getApplication(), "sync");

        assertFalse(lock.isHeld());
        assertEquals("WorkManager: sync", WakeLocks.wakeLockTags.get(lock));
        assertEquals("WM-WakeLocks", WakeLocks.TAG);
    }
}
