/*
 * Plays short effects through one SoundPool and holds a single looping background MediaPlayer.
 * Both are gated by settings read from defaultPrefs at each call. load maps each resource id to
 * the pool's sound id, and play looks the id up there, so only loaded resources can sound.
 * playMusic creates a player only when none is held. stop releases it and clears the reference,
 * and the change listener calls stop once "bgm" turns false. pause holds both back without
 * releasing anything.
 */
package sound

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import prefs.Preferences

/**
 * Plays the short sound effects, loaded once at start, while the "sound_effect" setting is on; it
 * also holds the background music player while music plays.
 */
class SoundEffectPlayer(private val context: Context, private val preferences: Preferences) {
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    /**
     * Maps a resource id to its pool sound id; loading a resource again replaces its entry with
     * the new id.
     */
    private val soundIds = mutableMapOf<Int, Int>()

    private var music: MediaPlayer? = null

    // Held here, since the preferences keep their listeners only weakly.
    private val bgmListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == "bgm" && !prefs.getBoolean(key, true)) stop()
    }

    init {
        // From construction on, switching "bgm" off anywhere ends the music through stop.
        preferences.defaultPrefs.registerOnSharedPreferenceChangeListener(bgmListener)
    }

    /** The background music, or null while none plays or the "bgm" setting is off. */
    var mediaPlayer: MediaPlayer?
        get() = if (preferences.defaultPrefs.getBoolean("bgm", true)) music else null
        set(value) {
            music = value
        }

    fun load(resIds: List<Int>) {
        for (resId in resIds) {
            // SoundPool loads in the background, so a play right after load may stay silent.
            soundIds[resId] = soundPool.load(context, resId, 1)
        }
    }

    /** Plays a loaded effect at volume (0 to 1) and rate (1 is normal speed). */
    @JvmOverloads
    fun play(resId: Int, volume: Float = 1f, rate: Float = 1f) {
        if (!preferences.defaultPrefs.getBoolean("sound_effect", true)) return
        val soundId = soundIds[resId] ?: return
        soundPool.play(soundId, volume, volume, 1, 0, rate)
    }

    /** Starts the looping background music unless it plays already or the "bgm" setting is off. */
    fun playMusic(resId: Int) {
        if (music != null || !preferences.defaultPrefs.getBoolean("bgm", true)) return
        // create returns null when the resource can't be played, which leaves music null so a
        // later call tries again.
        music = MediaPlayer.create(context, resId)?.apply {
            isLooping = true
            start()
        }
    }

    /** Ends the background music. */
    fun stop() {
        music?.release()
        mediaPlayer = null
    }

    /** Pauses every sound while the app is in the background. */
    fun pause() {
        soundPool.autoPause()
        music?.let { if (it.isPlaying) it.pause() }
    }
}
