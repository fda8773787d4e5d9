/*
 * Exposes two SharedPreferences stores: the private "kanjinumbercrossword" game file and the
 * context's default preferences.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Preferences {
    public static final PreferencesCompanion Companion = new PreferencesCompanion();
    public final SharedPreferences gamePrefs;
    public final SharedPreferences defaultPrefs;

    public Preferences(Context context) {
        this.gamePrefs = context.getSharedPreferences("kanjinumbercrossword", Context.MODE_PRIVATE);
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static final class PreferencesCompanion {
        private PreferencesCompanion() {
        }
    }

    public final boolean isTutorialWatched() {
        // Returns false when the key has never been written, so a fresh install counts as not
        // having watched the tutorial.
        return this.gamePrefs.getBoolean("is_tutorial_watched", false);
    }
}
