/*
 * Prepares the whole process at launch. It starts Koin, then uses the injected services to sync
 * achievements, read daily questions in the background, initialize ads, create the reminder
 * notification channel, register icon fonts, preload sound effects and store the current version
 * code. Finally it observes the process lifecycle, pausing sound when the app leaves the
 * foreground and restarting the media player when it returns.
 */
package info.velreto.kanjinumbercrossword

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.MobileAds
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.fonts.FontAwesomeModule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import app.achievement.AchievementSyncer
import app.dao.WordDao
import app.dao.DailyQuestionDao
import app.ui.AdInitListener
import info.velreto.kanjinumbercrossword.di.appModule
import app.ui.InterstitialManager
import sound.SoundEffectPlayer
import prefs.Preferences

/**
 * Serves as both the Application and a process-wide lifecycle observer, so one instance owns
 * startup and foreground or background sound handling.
 */
class App : Application(), LifecycleObserver {

    /**
     * Koin resolves each injected property lazily, on first access, so none of them may be read
     * before startKoin runs in onCreate.
     */
    private val achievementSyncer: AchievementSyncer by inject()
    private val dailyQuestionDao: DailyQuestionDao by inject()
    private val wordDao: WordDao by inject()

    override fun onCreate() {
        super.onCreate()
        // This must come first, because the first use of achievementSyncer below is the first
        // lookup that needs the Koin context.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        achievementSyncer.syncAchievements()
        // Runs on the IO dispatcher without being awaited, so onCreate continues while
        // read is still running.
        GlobalScope.launch(Dispatchers.IO) {
            dailyQuestionDao.read()
        }
        // The first interstitial load starts later, from the initialization callback, not when
        // this call returns.
        MobileAds.initialize(interstitialManager.context, AdInitListener(interstitialManager))
        // 通知チャンネルの作成 (アプリ起動時に一度だけ行う)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creation is skipped when the channel already exists, so only the first launch builds
            // it.
            if (notificationManager.getNotificationChannel("REMIND") == null) {
                val name = getString(R.string.notification_channel_name)
                val descriptionText = getString(R.string.notification_channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel("REMIND", name, importance).apply {
                    description = descriptionText
                    // On a secure lock screen, notifications on this channel show without their
                    // private content.
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
        Iconify.with(FontAwesomeModule())

        // Each raw resource ID in this list is handed to the player to preload as a sound effect.
        soundManager.load(
            listOf(
                R.raw.button,
                R.raw.decision5,
                R.raw.decision24,
                R.raw.incorrect2,
                R.raw.cheer2,
                R.raw.card_put1
            )
        )
        val currentVersion = 20 // 今回リリースしたバージョンコード
        val lastSeenVersion = preferenceStore.gamePrefs.getInt("pre_app_version_code", 0)

        // A fresh install reads the default 0, which differs from 20, so 20 is stored. The next
        // launch reads 20 and skips the write.
        if (lastSeenVersion != currentVersion) {
            // バージョンが変わっていたら、今のバージョンコードを保存する
            preferenceStore.gamePrefs.edit {
                putInt("pre_app_version_code", currentVersion)
            }
        }
        // Registering last means onAppPause and onAppResume only run after every setup step above
        // has been started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * These properties are declared after onCreate but are still lazy, so the first use inside
     * onCreate triggers resolution.
     */
    val soundManager: SoundEffectPlayer by inject()

    val preferenceStore: Preferences by inject()

    val interstitialManager: InterstitialManager by inject()
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPause() {
        soundManager.pause()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        val player = soundManager.mediaPlayer
        // A null player means none exists. A player that is already playing is left alone, so it
        // is not restarted.
        if (player != null && !player.isPlaying) {
            player.start()
        }
    }
}
