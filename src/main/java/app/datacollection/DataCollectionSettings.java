/*
 * Decides once, at construction, whether data collection starts enabled. A value stored in shared
 * preferences is checked first. If there is none, the application's manifest metadata is used, and
 * if that is missing too, the default is enabled. On API 24 and above, both the preferences and
 * the package lookup go through a device-protected storage context.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import config.ConfigProvider;

public class DataCollectionSettings {
    public final SharedPreferences prefs;
    public final ConfigProvider config;

    public boolean dataCollectionEnabled;
    public final Context context;

    public DataCollectionSettings(Context context, String packageName, ConfigProvider config) {
        // On API 24+ the preferences are read from device-protected storage
        Context deviceProtectedStorageContext = context;
        if (Build.VERSION.SDK_INT >= 24) {
            if (Build.VERSION.SDK_INT >= 24) {
                deviceProtectedStorageContext = ContextCompat.createDeviceProtectedStorageContext(context);
            } else {
                deviceProtectedStorageContext = null;
            }
        }
        this.context = deviceProtectedStorageContext;
        // The preferences file name joins a fixed prefix with the packageName argument. The
        // manifest lookup below uses the storage context's own package name instead, so the two
        // can refer to different packages.
        this.prefs = deviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + packageName, 0);
        this.config = config;
        // This value is computed only here, from the sources that
        // isDataCollectionEnabledReadingCachedValue checks.
        this.dataCollectionEnabled = isDataCollectionEnabledReadingCachedValue(deviceProtectedStorageContext.getPackageManager(), deviceProtectedStorageContext.getPackageName());
    }

    private boolean isSharedPrefDefined() {
        return prefs.contains("firebase_data_collection_default_enabled");
    }

    private boolean isDataCollectionEnabledReadingCachedValue(PackageManager packageManager, String packageName) {
        // A stored preference takes priority over the manifest even when it is false. The true
        // passed to getBoolean is only a fallback for an absent key, which contains has already
        // ruled out.
        if (isSharedPrefDefined()) {
            return prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData would not be
                // filled in, and the method would fall through to the default.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
            // A null package manager, a null info, absent metadata or an absent key all end here
            // as enabled. An unknown package name reaches the same result through the catch.
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return true;
        }
    }
}
