/*
 * Checks the order in which DataCollectionSettings resolves its flag. A value stored in
 * device-protected preferences wins, then the manifest meta-data flag, then the default of
 * enabled. Each read builds new settings, so every assertion sees the state set up just before it.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataCollectionSettingsTest {
    private static final String KEY = "firebase_data_collection_default_enabled";

    private final Application app = RuntimeEnvironment.getApplication();

    private void setManifestFlag(boolean enabled) {
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // Replaces the meta-data bundle through Robolectric's package-manager shadow, so only KEY
        // is present.
        info.metaData = new Bundle();
        info.metaData.putBoolean(KEY, enabled);
    }

    private boolean enabled() {
        return new DataCollectionSettings(app, app.getPackageName(), null).dataCollectionEnabled;
    }

    @Test
    public void theStoredPreferenceWinsThenTheManifestFlagThenEnabled() {
        assertTrue(enabled());

        setManifestFlag(false);
        assertFalse(enabled());

        // The preference file is named from the app's package name and sits in device-protected
        // storage; the true stored there overrides the manifest's false.
        app.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:" + app.getPackageName(), 0)
                .edit().putBoolean(KEY, true).commit();
        assertTrue(enabled());
    }
}
