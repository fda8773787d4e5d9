/*
 * Fetches the remote app config and turns it into top-screen view model state: a notification
 * message, and either a one-shot update event or a second recommended-app check. The fetch runs
 * first because the notification and update lookups both read from the repository afterwards.
 * FetchAppConfigCoroutine wraps the fetch as a suspend block that takes a CoroutineScope, so a
 * scope can launch it.
 */
package app.topscreen

import android.os.Build
import ui.appupdate.AppUpdateArguments
import event.Event
import info.velreto.kanjinumbercrossword.constant.AppUpdateType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import info.velreto.kanjinumbercrossword.data.webapi.response.AppUpdateResponse

/**
 * アプリ設定を取得し、その設定によりアプリ通知、アプリ更新ダイアログ、
 * レコメンドアプリ紹介ダイアログを表示する。
 */
suspend fun TopViewModel.fetchAppConfig() {
    // Returns null when there is no config, no entry for this package and SDK level, or an
    // optional update dismissed at the installed version. The first matching entry wins.
    suspend fun findUpdate(): AppUpdateResponse? {
        val config = appConfigRepository.appConfig ?: return null
        val packageName = appConfigRepository.deviceManager.getPackageName()
        val sdkInt = Build.VERSION.SDK_INT
        val update = config.appUpdates
            ?.find { packageName in it.versions && sdkInt !in it.excludedSdkVersion }
            ?: return null
        @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
        return when (update.type) {
            AppUpdateType.FORCED -> update
            AppUpdateType.OPTIONAL -> {
                val pref = appConfigRepository.appConfigPreference.configPrefs
                val last = pref.getString(
                    "LAST_OPTIONAL_UPDATE_VERSION", ""
                )?.ifBlank { null }
                if (appConfigRepository.deviceManager.getVersion() != last) update else null
            }
        }
    }
    TopViewModel.showRecommendedAppIfNeeded(this)
    appConfigRepository.fetch()
    val notification = appConfigRepository.findAppNotification()
    // A missing notification writes null, which the observer turns into a hidden banner.
    notificationMessage.value = notification?.message
    val update = findUpdate()
    if (update == null) {
        if (!recommendedAppShown) TopViewModel.showRecommendedAppIfNeeded(this)
    } else {
        // Wrapped in Event so the update screen is requested once per emission.
        appUpdateEvent.value = Event(
            AppUpdateArguments(
                update.type,
                update.url,
                update.message,
                update.buttonTitle
            )
        )
    }
}

/** The view model's config fetch, as the block that its scope launches. */
class FetchAppConfigCoroutine(private val viewModel: TopViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchAppConfig()
}
