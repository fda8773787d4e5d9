package app.topscreen

import android.os.Build
import ui.appupdate.AppUpdateArguments
import event.Event
import info.velreto.kanjinumbercrossword.data.webapi.response.AppUpdateResponse

/**
 * アプリ設定を取得し、その設定によりアプリ通知、アプリ更新ダイアログ、
 * レコメンドアプリ紹介ダイアログを表示する。
 */
suspend fun TopViewModel.fetchAppConfig() {
    // Returns null when there is no config, no entry for this package and SDK level, or an
    // optional update whose stored value equals the package name. The first matching entry wins.
    suspend fun findUpdate(): AppUpdateResponse? {
        val config = appConfigRepository.appConfig ?: return null
        val packageName = appConfigRepository.deviceManager.packageName()
        val sdkInt = Build.VERSION.SDK_INT
        val update = config.appUpdates
            ?.find { packageName in it.packageNames && sdkInt !in it.excludedSdkInts }
            ?: return null
        @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
        return when (update.type) {
            AppUpdateType.FORCED -> update
            AppUpdateType.OPTIONAL -> {
                val pref = appConfigRepository.appConfigPreferences.preferences
                val last = pref.getString(
                    "LAST_OPTIONAL_UPDATE_VERSION", ""
                )?.ifBlank { null }
                if (packageName != last) update else null
            }
        }
    }
    // Loaded before the fetch, and loaded again below only when no update is due and nothing has
    // been shown yet.
    loadRecommendedApp()
    appConfigRepository.fetchAppConfig()
    val notification = appConfigRepository.findAppNotification()
    screenTitle.value = notification?.message
    val update = findUpdate()
    if (update == null) {
        if (!recommendedAppShown) loadRecommendedApp()
    } else {
        openSettingsEvent.value = Event(
            AppUpdateArguments(
                type = update.type,
                url = update.url,
                msg = update.message,
                btn = update.buttonTitle
            )
        )
    }
}
