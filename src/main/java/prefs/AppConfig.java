/*
 * Opens the app-private "app_config" SharedPreferences once per instance and exposes it directly;
 * the companion holds no members.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppConfig {
    public static final AppConfigCompanion Companion = new AppConfigCompanion();
    public final SharedPreferences configPrefs;
    public AppConfig(Context context) {
        // The "app_config" file is private to this app.
        this.configPrefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static final class AppConfigCompanion {
    }
}
