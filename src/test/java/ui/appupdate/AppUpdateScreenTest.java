/*
 * Checks the update screen as the top screen launches it from fetched config. topScreenStarts()
 * serves a JSON body from a ConfigServer, builds TopActivity, waits for the request and then for
 * whatever activity the top screen starts. openUpdate() requires that activity to be
 * AppUpdateActivity and builds it from the same intent, so the arguments arrive as the real launch
 * passes them. The tests then check the forced and optional layouts, the update and close buttons,
 * and that AppUpdateArguments round-trips through a Parcel.
 */
package ui.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import info.velreto.kanjinumbercrossword.ConfigServer;
import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.constant.AppUpdateType;
import info.velreto.kanjinumbercrossword.ui.appupdate.AppUpdateActivity;
import info.velreto.kanjinumbercrossword.ui.top.TopActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppConfig;

import sound.SoundEffectPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateScreenTest {
    private ConfigServer config;

    @After
    public void close() throws Exception {
        // The parcel test never starts a server, so the field may still be null.
        if (config != null) {
            config.close();
        }
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Builds a config holding one update entry of the given type, with a fixed URL, message and
     * button title that the tests compare against.
     */
    private static String update(String type) {
        return "{\"app_updates\":[{\"versions\":[\"info.velreto.kanjinumbercrossword\"],\"excluded_sdk_version\":[],\"type\":\"" + type
                + "\",\"url\":\"https://developer.example/update\",\"message\":\"新しいバージョンがあります\",\"button_title\":\"今すぐ更新\"}]}";
    }

    /** Opens a fresh top screen with the host serving configJson; returns what it started, if anything. */
    private Intent topScreenStarts(String configJson) throws Exception {
        // One server serves the whole test, and later calls queue another response on it.
        if (config == null) {
            config = new ConfigServer();
        }
        config.server.enqueue(new MockResponse().setBody(configJson));
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // takeRequest returns null after 5 seconds, so this fails if the top screen never fetched
        // config.
        assertNotNull(config.server.takeRequest(5, TimeUnit.SECONDS));
        Intent started = null;
        // The response is handled after the request arrives, so the loop idles the main looper and
        // sleeps up to 50 times at 20 ms, about one second. It returns null if nothing starts in
        // that time.
        for (int i = 0; i < 50 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            started = shadowOf(top).getNextStartedActivity();
        }
        return started;
    }

    private AppUpdateActivity openUpdate(String type) throws Exception {
        Intent intent = topScreenStarts(update(type));
        assertEquals(AppUpdateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
    }

    @Test
    public void theScreenShowsTheMessageAndButtonAndCloseOnlyWhenOptional() throws Exception {
        // A forced update hides the close button.
        AppUpdateActivity forced = openUpdate("FORCED");
        assertEquals("新しいバージョンがあります", forced.binding.messageText.getText().toString());
        assertEquals("今すぐ更新", forced.binding.updateButton.getText().toString());
        assertEquals(View.GONE, forced.binding.closeButton.getVisibility());

        AppUpdateActivity optional = openUpdate("OPTIONAL");
        assertEquals(View.VISIBLE, optional.binding.closeButton.getVisibility());
    }

    @Test
    public void updateClicksAndOpensTheUrl() throws Exception {
        AppUpdateActivity update = openUpdate("FORCED");
        update.binding.updateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The update button opens the configured URL with ACTION_VIEW.
        Intent opened = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://developer.example/update", opened.getDataString());
        // Reads the private soundPool field of the screen's lazy player to see whether the button
        // sound played.
        Field pool = SoundEffectPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(update.soundPlayerLazy.getValue())).wasResourcePlayed(R.raw.button));
    }

    @Test
    public void closeRemembersTheDismissedVersionAndReturnsToAFreshTopScreenThatNoLongerAsks() throws Exception {
        AppUpdateActivity update = openUpdate("OPTIONAL");
        update.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Closing stores the app's version "3.0.0" under LAST_OPTIONAL_UPDATE_VERSION.
        assertEquals("3.0.0", KoinJavaComponent.<AppConfig>get(AppConfig.class).configPrefs.getString("LAST_OPTIONAL_UPDATE_VERSION", ""));
        Intent top = shadowOf(update).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        // The new top screen starts in a cleared task, and the flags must match exactly.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, top.getFlags());
        // With that version stored, the same optional config now starts nothing within the poll
        // window.
        assertNull(topScreenStarts(update("OPTIONAL")));
    }

    @Test
    public void theArgumentsSurviveTheParcel() {
        AppUpdateArguments arguments = new AppUpdateArguments(AppUpdateType.OPTIONAL, "https://developer.example/update", "メッセージ", "ボタン");
        Parcel parcel = Parcel.obtain();
        arguments.writeToParcel(parcel, 0);
        // Rewinds to the start so the read sees the fields just written.
        parcel.setDataPosition(0);

        AppUpdateArguments read = AppUpdateArguments.CREATOR.createFromParcel(parcel);
        // Equality covers all the fields, and the type is also checked on its own.
        assertEquals(arguments, read);
        assertEquals(AppUpdateType.OPTIONAL, read.type);
    }
}
