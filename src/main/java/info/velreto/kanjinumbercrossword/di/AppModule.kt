/*
 * Declares the dependency graph: app-wide singletons for storage, sound, ads, networking and
 * events, DAOs drawn from one Room database, and view models built per screen. Each get() is
 * resolved by type when the definition is first needed, so the order of declarations does not
 * matter. Two view models take a runtime argument, which the caller must pass as parameters.
 */
package info.velreto.kanjinumbercrossword.di

import androidx.room.Room
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.achievement.AchievementSyncer
import app.achievement2.AchievementManager
import app.achievement2.AppConfigRepository
import app.dao.DailyQuestionDao
import app.dao.WordDao
import app.question.observers.WordGridViewModel
import app.topscreen.TopViewModel
import app.ui.InterstitialManager
import dailychallenge.calendar.DailyChallengeCalendarViewModel
import device.DeviceManager
import event.DailyChallengeEvent
import info.velreto.kanjinumbercrossword.data.localstorage.AppDatabase
import kotlinx.serialization.json.Json
import notification.LocalNotificationManager
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import prefs.AppConfig
import prefs.Preferences
import result.ResultState
import result.ResultViewModel
import settings.ui.SettingViewModel
import sound.SoundEffectPlayer
import ui.appupdate.AppUpdateArguments
import ui.appupdate.AppUpdateViewModel
import ui.courses.handlers.CoursesViewModel
import viewmodel.AchievementViewModel

/** Everything the app injects or asks Koin for. */
val appModule = module {
    single { Preferences(androidContext()) }
    single { AppConfig(androidContext()) }
    single { SoundEffectPlayer(androidContext(), get()) }
    single { InterstitialManager(androidContext(), get()) }
    single { DailyQuestionDao(androidContext()) }
    single { WordDao(androidContext()) }
    single { DeviceManager(androidContext()) }
    single { LocalNotificationManager(androidContext(), get()) }
    // This is a single instance, so the sender that reports a solved daily challenge and the
    // calendar's listener share one subject.
    single { DailyChallengeEvent() }
    single { OkHttpClient() }
    // Decoding with this instance skips JSON keys the target class does not declare instead of
    // failing.
    single { Json { ignoreUnknownKeys = true } }
    single { AppConfigRepository(androidContext(), get(), get(), get(), get()) }

    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "kanjinumbercrossword.db")
            .openHelperFactory(FrameworkSQLiteOpenHelperFactory())
            // The start seeds the questions on the main thread.
            .allowMainThreadQueries()
            .build()
    }
    // Every DAO comes from the same database singleton, so they all work on the same database
    // file.
    single { get<AppDatabase>().achievementDao() }
    single { get<AppDatabase>().clearHistoryDao() }
    single { get<AppDatabase>().questionDao() }
    single { get<AppDatabase>().dailyChallengeHistoryDao() }

    single { AchievementManager(get(), get(), get(), get()) }
    single { AchievementSyncer(get(), get(), get()) }

    // Unlike single, each viewModel definition yields one instance per owning activity, kept
    // across configuration changes.
    viewModel { TopViewModel(get(), get(), get(), get(), get()) }
    viewModel { CoursesViewModel(get(), get(), get()) }
    viewModel { WordGridViewModel(get(), get(), get(), get(), get()) }
    // The ResultState must come from the caller's parameters; the other seven arguments are
    // injected.
    viewModel { (state: ResultState) -> ResultViewModel(state, get(), get(), get(), get(), get(), get(), get()) }
    viewModel { DailyChallengeCalendarViewModel(get(), get(), get()) }
    viewModel { SettingViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // AppUpdateActivity supplies these arguments through parametersOf when it fetches the view
    // model.
    viewModel { (arguments: AppUpdateArguments) -> AppUpdateViewModel(arguments, get()) }
    viewModel { AchievementViewModel(get()) }
}
