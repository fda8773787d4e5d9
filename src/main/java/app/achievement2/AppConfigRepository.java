/*
 * Keeps the app's remote configuration as a parsed object in memory and as raw JSON in shared
 * preferences under LAST_CONFIG_JSON. On first use, getAppConfig parses the stored JSON. fetch
 * later runs FetchConfigContinuation on the IO dispatcher, which downloads fresh JSON and replaces
 * both copies. findAppNotification reads through getAppConfig and picks the first notification
 * that applies to this device's package. Parse failures are logged and give null rather than an
 * exception.
 */
package app.achievement2;

import android.content.Context;
import android.content.SharedPreferences;

import info.velreto.kanjinumbercrossword.data.webapi.response.AppConfigResponse;
import info.velreto.kanjinumbercrossword.data.webapi.response.AppNotificationResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import prefs.AppConfig;

import device.DeviceManager;

import logging.Logger;

import okhttp3.OkHttpClient;

public final class AppConfigRepository {
    
    /**
     * Null until getAppConfig parses stored JSON successfully or a fetch writes it;
     * FetchConfigContinuation assigns it directly from the IO dispatcher.
     */
    public AppConfigResponse appConfig;
    public final Context context;
    public final OkHttpClient okHttpClient;
    public final Json json;
    public final AppConfig appConfigPreference;
    public final DeviceManager deviceManager;

    public final AppNotificationResponse findAppNotification() {
        String packageName = this.deviceManager.getPackageName();
        AppConfigResponse response = getAppConfig();
        List<AppNotificationResponse> notifications;
        if (response == null) {
            notifications = null;
        } else {
            notifications = response.appNotifications;
        }
        
        if (notifications == null) {
            return null;
        }

        // The first notification whose versions list is null or contains the package name wins. A
        // null list applies to every package. Example: for package "a.b", ["x.y"] is skipped and
        // ["a.b"] is returned.
        for (AppNotificationResponse notification : notifications) {
            boolean match = true;
            List<String> packageNames = notification.versions;
            if (packageNames != null && !packageNames.contains(packageName)) {
                match = false;
            }
            if (match) {
                return notification;
            }
        }
        return null;
    }

    public final AppConfigResponse getAppConfig() {
        AppConfigResponse appConfig = this.appConfig;
        if (appConfig != null) {
            // A cached value is returned without rereading preferences, so newly stored JSON is
            // seen only through fetch replacing this field.
            return appConfig;
        }

        SharedPreferences prefs = this.appConfigPreference.configPrefs;
        String rawJson = prefs.getString("LAST_CONFIG_JSON", "");

        AppConfigResponse parsedConfig;
        // Missing or blank stored JSON passes null, so parseAppConfig returns null without
        // attempting a decode.
        if (rawJson != null && !StringsKt.isBlank(rawJson)) {
            parsedConfig = parseAppConfig(rawJson);
        } else {
            parsedConfig = parseAppConfig(null);
        }
        // A null result is cached as null, so the next call reads and parses preferences again.
        this.appConfig = parsedConfig;
        return parsedConfig;
    }

    public final void setRecommendedApp(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        SharedPreferences prefs = appConfigPreference.configPrefs;
        // apply writes in the background, so the value is not guaranteed to be on disk when this
        // returns.
        prefs.edit().putString("LAST_RECOMMENDED_APP", packageName).apply();
    }

    public AppConfigRepository(Context context, OkHttpClient okHttpClient, Json json, AppConfig appConfigPreference, DeviceManager deviceManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(appConfigPreference, "appConfigPreference");
        Intrinsics.checkNotNullParameter(deviceManager, "deviceManager");
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.json = json;
        this.appConfigPreference = appConfigPreference;
        this.deviceManager = deviceManager;
    }
    /** Fetches the config from the host off the main thread, then stores and parses it. */
    public final Object fetch(Continuation<? super Unit> completion) {
        // Request failures are logged inside the block, so callers see normal completion. The only
        // failure that propagates is an error while reading the body.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchConfigContinuation(this, null), completion);
    }

    public final AppConfigResponse parseAppConfig(String configJson) {
        if (configJson == null) {
            return null;
        }
        try {
            return json.decodeFromString(AppConfigResponse.Companion.serializer(), configJson);
        } catch (SerializationException e) {
            Logger.logException(e);
            return null;
        }
    }
}
