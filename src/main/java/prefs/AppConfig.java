package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppConfig {
    public static final AppConfigCompanion Companion = new AppConfigCompanion();
    public final SharedPreferences configPrefs;
    public AppConfig(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the "app_config" file is private to this app.
        this.configPrefs = context.getSharedPreferences("app_config", 0);
    }

    public static final class AppConfigCompanion {
    }
}
