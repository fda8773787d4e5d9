/*
 * Coroutine body that AppConfigRepository.fetch runs on the IO dispatcher. It builds a GET request
 * for the URL in the app_config_json_url string resource and executes it synchronously with the
 * repository's OkHttp client. When the response succeeds and has a body, it stores the raw JSON in
 * preferences and replaces the repository's cached config with the parsed form. create and invoke
 * build fresh instances bound to the same repository, as the coroutine machinery expects.
 */
package app.achievement2;

import android.content.SharedPreferences;

import info.velreto.kanjinumbercrossword.R;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.Logger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@DebugMetadata(c = "info.velreto.kanjinumbercrossword.data.repository.AppConfigRepository$fetch$2", f = "AppConfigRepository.kt", l = {}, m = "invokeSuspend")
public final class FetchConfigContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  AppConfigRepository repository;

    public FetchConfigContinuation( AppConfigRepository repository, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchConfigContinuation(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String jsonString;
        // Rethrows if this coroutine was resumed with a failure before the body ran.
        ResultKt.throwOnFailure(result);
        Request.Builder builder = new Request.Builder();
        String configUrl = this.repository.context.getString(R.string.app_config_json_url);
        builder.url(configUrl);
        Request request = builder.build();
        Response response;
        try {
            // execute blocks the calling thread, which is why fetch runs this on Dispatchers.IO.
            // Any Throwable, including a network IOException, is logged, and the previous config
            // is kept.
            response = this.repository.okHttpClient.newCall(request).execute();
        } catch (Throwable e) {
            Logger.logException(e);
            return Unit.INSTANCE;
        }

        ResponseBody body = response.body();
        // An error status or a missing body leaves both the stored JSON and the in-memory config
        // unchanged.
        if (body == null || !response.isSuccessful()) {
            jsonString = null;
        } else {
            try {
                // Reads the whole body into memory as a string and closes the body.
                jsonString = body.string();
            } catch (IOException e) {
                // invokeSuspend cannot declare checked exceptions
                throw new UncheckedIOException(e);
            }
        }

        if (jsonString != null) {
            SharedPreferences preferences = this.repository.appConfigPreference.configPrefs;
            preferences.edit().putString("LAST_CONFIG_JSON", jsonString).apply();
            // If parsing fails, the raw JSON stays stored but the cached config becomes null.
            // Later getAppConfig calls then re-parse the stored text.
            this.repository.appConfig = this.repository.parseAppConfig(jsonString);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given continuation and runs it at once with Unit as the
        // prior result.
        return new FetchConfigContinuation(this.repository, (Continuation<?>) obj2).invokeSuspend(Unit.INSTANCE);
    }
}
