/*
 * A one-line helper that writes a boolean preference.
 */
package prefs;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply writes asynchronously, so a read straight afterwards from another process may not
        // see the value yet.
        preferences.edit().putBoolean(key, value).apply();
    }
}
