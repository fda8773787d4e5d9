package info.velreto.kanjinumbercrossword.di

import androidx.room.Room
import app.achievement.AchievementSyncer
import app.achievement2.AchievementManager
import app.dao.AdManager
import app.dao.DailyQuestionDao
import app.ui.InterstitialManager
import device.DeviceManager
import framework.FrameworkOpenHelperFactory
import info.velreto.kanjinumbercrossword.data.localstorage.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import prefs.AppConfig
import prefs.Preferences
import sound.SoundEffectPlayer

/** Everything the app injects or asks Koin for. */
val appModule = module {
    single { Preferences(androidContext()) }
    single { AppConfig(androidContext()) }
    single { SoundEffectPlayer(androidContext(), get()) }
    single { InterstitialManager(androidContext(), get()) }
    single { DailyQuestionDao(androidContext()) }
    single { AdManager(androidContext()) }
    single { DeviceManager(androidContext()) }

    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "kanjinumbercrossword.db")
            .openHelperFactory(FrameworkOpenHelperFactory())
            // The start seeds the questions on the main thread.
            .allowMainThreadQueries()
            .build()
    }
    single { get<AppDatabase>().achievementDao() }
    single { get<AppDatabase>().clearHistoryDao() }
    single { get<AppDatabase>().questionDao() }
    single { get<AppDatabase>().dailyChallengeHistoryDao() }

    single { AchievementManager(get(), get(), get(), get()) }
    single { AchievementSyncer(get(), get(), get()) }
}
