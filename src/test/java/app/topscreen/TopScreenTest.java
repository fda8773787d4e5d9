/*
 * Drives the top screen activity end to end, with a mock web server answering its config request.
 * Each test seeds question progress or preferences, queues a server response and opens the screen,
 * which waits for the request and idles the main looper. It then checks bindings, started intents,
 * stored preferences and question statuses. Koin supplies the DAO and preference holders that the
 * tests read and write, and close shuts the server down and stops Koin after every test.
 */
package app.topscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.dao.QuestionProgressDao;

import entity.Question;
import enums.QuestionStatus;

import info.velreto.kanjinumbercrossword.ConfigServer;
import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.constant.AppUpdateType;
import info.velreto.kanjinumbercrossword.ui.appupdate.AppUpdateActivity;
import info.velreto.kanjinumbercrossword.ui.calendar.CalendarActivity;
import info.velreto.kanjinumbercrossword.ui.courses.CoursesActivity;
import info.velreto.kanjinumbercrossword.ui.top.TopActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import prefs.AppConfig;
import prefs.Preferences;

import sound.SoundEffectPlayer;

import ui.appupdate.AppUpdateArguments;

@RunWith(RobolectricTestRunner.class)
public class TopScreenTest {
    private static final String PACKAGE = "info.velreto.kanjinumbercrossword";
    /**
     * A config with only a recommend_app block. Its package_name is what the install and close
     * buttons store under LAST_RECOMMENDED_APP.
     */
    private static final String RECOMMENDED = "{\"recommend_app\":{\"package_name\":\"example.other\",\"thumbnail_url\":\"https://developer.example/t.png\","
            + "\"icon_url\":\"https://developer.example/i.png\",\"title\":\"別のパズル\",\"caption\":\"数字で遊ぼう\",\"description\":\"毎日の頭の体操に。\","
            + "\"positive_button_title\":\"インストール\",\"negative_button_title\":\"閉じる\"}}";

    /**
     * Created by the first open and reused by later opens in the same test, so each open queues
     * one more response on the same server.
     */
    private ConfigServer config;
    private TopActivity top;
    private final QuestionProgressDao questions = KoinJavaComponent.get(QuestionProgressDao.class);

    @After
    public void close() throws Exception {
        config.close();
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Builds an app_updates config aimed at this package, with one excluded SDK. For example
     * update("FORCED", 21) gives type FORCED with excluded_sdk_version [21].
     */
    private static String update(String type, int excludedSdk) {
        return "{\"app_updates\":[{\"versions\":[\"" + PACKAGE + "\"],\"excluded_sdk_version\":[" + excludedSdk + "],\"type\":\"" + type
                + "\",\"url\":\"https://developer.example/update\",\"message\":\"更新してください\",\"button_title\":\"更新\"}]}";
    }

    /** Opens the top screen with the host answering configJson, and waits until the fetch has come back. */
    private TopActivity open(String configJson) throws Exception {
        return open(new MockResponse().setBody(configJson));
    }

    private TopActivity open(MockResponse answer) throws Exception {
        // Reused if already made, so a test that opens the screen twice keeps one server.
        if (config == null) {
            config = new ConfigServer();
        }
        config.server.enqueue(answer);
        // setup takes the activity through create, start and resume, which is when it issues the
        // config fetch.
        top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // takeRequest waits up to five seconds and returns null if the screen never asked, which
        // fails here.
        assertNotNull(config.server.takeRequest(5, TimeUnit.SECONDS));
        // The condition is never true, so this always runs all 50 rounds, about a second, giving
        // the fetch result time to reach the main thread.
        idle(() -> false);
        return top;
    }

    /** Runs the main looper until condition holds, for at most a second. */
    private static void idle(BooleanSupplier condition) throws InterruptedException {
        // Stops early as soon as the condition holds. Otherwise it gives up after 50 rounds of 20
        // ms without failing.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Reads the row, changes its status and writes it back through insert.
     */
    private void setStatus(int id, QuestionStatus status) {
        Question question = questions.getByIndex(id);
        question.status = status;
        questions.insert(question);
    }

    private SharedPreferences configPrefs() {
        return KoinJavaComponent.<AppConfig>get(AppConfig.class).configPrefs;
    }

    private Intent nextStarted() {
        return shadowOf(top).getNextStartedActivity();
    }

    @Test
    public void theNoticeForThisPackageShowsAndItsTapOpensItsLink() throws Exception {
        // Two notices. Only the second lists this package, so that is the one the bar must show.
        String json = "{\"app_notifications\":[{\"versions\":[\"example.other\"],\"message\":\"他のアプリ向け\"},"
                + "{\"versions\":[\"" + PACKAGE + "\"],\"url\":\"https://developer.example/news\",\"message\":\"新しい問題を追加しました\"}]}";
        open(json);

        // The raw response body is stored unchanged as the last config.
        assertEquals(json, configPrefs().getString("LAST_CONFIG_JSON", ""));
        assertEquals(View.VISIBLE, top.binding.appNotificationWrapper.getVisibility());
        assertEquals("新しい問題を追加しました", top.binding.appNotificationText.getText().toString());

        top.binding.appNotificationWrapper.performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://developer.example/news", opened.getDataString());
    }

    @Test
    public void withoutANoticeTheBarStaysHiddenAndTheTapDoesNothing() throws Exception {
        open("{\"app_notifications\":[{\"versions\":[\"example.other\"],\"message\":\"他のアプリ向け\"}]}");

        assertEquals(View.GONE, top.binding.appNotificationWrapper.getVisibility());
        // With no matching notice, a tap on the hidden bar starts no activity.
        top.binding.appNotificationWrapper.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void anErrorAnswerKeepsTheLastConfigAndItsNotice() throws Exception {
        // This notice has no versions list, yet the assertions below expect it to be shown.
        String json = "{\"app_notifications\":[{\"message\":\"前回のお知らせ\"}]}";
        // commit writes synchronously, so the stored config is in place before the screen reads
        // it.
        configPrefs().edit().putString("LAST_CONFIG_JSON", json).commit();
        // A 500 with an HTML body must neither overwrite the stored JSON nor hide its notice.
        open(new MockResponse().setResponseCode(500).setBody("<html>Internal Server Error</html>"));

        assertEquals(json, configPrefs().getString("LAST_CONFIG_JSON", ""));
        assertEquals("前回のお知らせ", top.binding.appNotificationText.getText().toString());
    }

    @Test
    public void openingUnlocksTheQuestionAfterTheLastAnsweredAndSetsTheReminder() throws Exception {
        // Question 1 answered and the tutorial marked watched. Opening should unlock only question
        // 2 and schedule an alarm.
        setStatus(1, QuestionStatus.ANSWERED);
        KoinJavaComponent.<Preferences>get(Preferences.class).gamePrefs.edit().putBoolean("is_tutorial_watched", true).commit();
        open("{}");

        assertEquals(QuestionStatus.UNANSWERED, questions.getByIndex(2).status);
        assertEquals(QuestionStatus.LOCKED, questions.getByIndex(3).status);
        assertNotNull(shadowOf(top.getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void theStartButtonOpensQuestionOneOnlyWhileItIsUnanswered() throws Exception {
        open("{}");
        top.binding.startButton.performClick();
        Intent question = nextStarted();
        // getIntExtra falls back to 0, so a missing extra fails rather than matching question 1.
        assertEquals(1, question.getIntExtra("questionId", 0));

        // Once question 1 is answered, the same button leads to the courses screen instead.
        setStatus(1, QuestionStatus.ANSWERED);
        top.binding.startButton.performClick();
        assertEquals(CoursesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theDailyChallengeButtonShowsOnlyOnceTheTutorialIsWatched() throws Exception {
        open("{}");
        assertEquals(View.GONE, top.binding.dailyChallengeButton.getVisibility());

        KoinJavaComponent.<Preferences>get(Preferences.class).gamePrefs.edit().putBoolean("is_tutorial_watched", true).commit();
        // A second open builds a fresh activity, which reads the tutorial flag set just above.
        open("{}");
        assertEquals(View.VISIBLE, top.binding.dailyChallengeButton.getVisibility());

        assertFalse(buttonSoundPlayed());
        top.binding.dailyChallengeButton.performClick();
        assertEquals(CalendarActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(buttonSoundPlayed());
    }

    private boolean buttonSoundPlayed() throws Exception {
        // soundPool is private, so reflection opens it and its shadow reports whether the button
        // resource was played.
        Field pool = SoundEffectPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(top.getSoundEffectPlayer())).wasResourcePlayed(R.raw.button);
    }

    @Test
    public void theMoreAppsButtonOpensTheDevelopersPageAndTheLogoPlaysItsSound() throws Exception {
        open("{}");
        top.binding.logoText.performClick();
        assertTrue(buttonSoundPlayed());

        top.binding.moreAppButton.performClick();
        assertEquals(top.getString(R.string.top_more_app_uri), nextStarted().getDataString());
    }

    @Test
    public void theTopScreenPlaysTheMusicUntilAQuestionOpensAndNoneWithBgmOff() throws Exception {
        // Registers a 60 000 ms clip with no preparation delay for the bgm resource URI, so the
        // shadow media player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.bgm), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        open("{}");
        MediaPlayer music = top.getSoundEffectPlayer().getMediaPlayer();
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        top.binding.startButton.performClick();
        // Starting a question releases the top screen's player, leaving it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

        SharedPreferences defaults = KoinJavaComponent.<Preferences>get(Preferences.class).defaultPrefs;
        defaults.edit().putBoolean("bgm", false).commit();
        open("{}");
        // The flag is restored only after open has built the screen with music off, so that screen
        // is expected to have no player at all.
        defaults.edit().putBoolean("bgm", true).commit();
        assertNull(top.getSoundEffectPlayer().getMediaPlayer());
    }

    @Test
    public void moreThanThirtyLogoTapsResetAllProgress() throws Exception {
        open("{}");
        setStatus(1, QuestionStatus.ANSWERED);
        setStatus(2, QuestionStatus.UNANSWERED);

        // Thirty taps are not enough. Progress must still be intact until the thirty-first.
        for (int tap = 0; tap < 30; tap++) {
            top.binding.logoText.performClick();
        }
        assertEquals(QuestionStatus.ANSWERED, questions.getByIndex(1).status);
        top.binding.logoText.performClick();
        // The reset and its toast are handled on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();

        // After the reset, question 1 is open again and question 2 is locked, even though question
        // 2 was UNANSWERED before.
        assertEquals(QuestionStatus.UNANSWERED, questions.getByIndex(1).status);
        assertEquals(QuestionStatus.LOCKED, questions.getByIndex(2).status);
        assertEquals(top.getString(R.string.secret_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRecommendedAppIsOfferedUntilInstalledOrClosed() throws Exception {
        // Both recommended-app tests mark question 1 answered before opening the screen.
        setStatus(1, QuestionStatus.ANSWERED);
        open(RECOMMENDED);

        View dialog = top.binding.recommendAppDialog.root;
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("別のパズル", top.binding.recommendAppDialog.titleText.getText().toString());
        assertEquals("数字で遊ぼう", top.binding.recommendAppDialog.subtitleText.getText().toString());
        assertEquals("インストール", top.binding.recommendAppDialog.installButton.getText().toString());
        assertEquals("閉じる", top.binding.recommendAppDialog.closeButton.getText().toString());
        assertNotNull(top.binding.recommendAppDialog.thumbnailImage.getDrawable());

        top.binding.recommendAppDialog.installButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The install button builds a market URI from the package name, records that package and
        // hides the dialog.
        assertEquals("market://details?id=example.other", nextStarted().getDataString());
        assertEquals("example.other", configPrefs().getString("LAST_RECOMMENDED_APP", ""));
        assertEquals(View.GONE, dialog.getVisibility());

        // Opening again with the same recommendation shows no dialog, because its package is
        // already recorded.
        open(RECOMMENDED);
        assertEquals(View.GONE, top.binding.recommendAppDialog.root.getVisibility());
    }

    @Test
    public void closingTheRecommendedAppHidesAndRecordsIt() throws Exception {
        setStatus(1, QuestionStatus.ANSWERED);
        open(RECOMMENDED);

        top.binding.recommendAppDialog.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, top.binding.recommendAppDialog.root.getVisibility());
        assertEquals("example.other", configPrefs().getString("LAST_RECOMMENDED_APP", ""));
        assertNull(nextStarted());
    }

    @Test
    public void aForcedUpdateOpensTheUpdateScreenWithItsArguments() throws Exception {
        open(update("FORCED", 21));

        Intent intent = nextStarted();
        assertEquals(AppUpdateActivity.class.getName(), intent.getComponent().getClassName());
        // The update screen receives type, message and URL parsed from the config as a parcelable
        // under "arguments".
        AppUpdateArguments arguments = intent.getParcelableExtra("arguments");
        assertEquals(AppUpdateType.FORCED, arguments.type);
        assertEquals("更新してください", arguments.message);
        assertEquals("https://developer.example/update", arguments.url);
    }

    @Test
    public void anOptionalUpdateIsSkippedOnceDismissedAtThisVersionAndAnExcludedSdkIsNeverAsked() throws Exception {
        // A recorded dismissed version of 3.0.0 suppresses the optional update while 2.9.0 does
        // not, so the outcome depends on comparing that value with the app's own version.
        configPrefs().edit().putString("LAST_OPTIONAL_UPDATE_VERSION", "3.0.0").commit();
        open(update("OPTIONAL", 21));
        assertNull(nextStarted());

        configPrefs().edit().putString("LAST_OPTIONAL_UPDATE_VERSION", "2.9.0").commit();
        open(update("OPTIONAL", 21));
        assertEquals(AppUpdateActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Even a forced update starts nothing when the running SDK level is in its excluded list.
        open(update("FORCED", android.os.Build.VERSION.SDK_INT));
        assertNull(nextStarted());
    }

    @Test
    public void aMalformedConfigGivesNoConfigWhileNoAnswerKeepsTheStoredOne() throws Exception {
        // A notice aimed at this package but lacking a message makes the whole config unusable, so
        // the repository holds none and the bar stays hidden.
        open("{\"app_notifications\":[{\"versions\":[\"" + PACKAGE + "\"]}]}");
        AppConfigRepositoryHolder holder = new AppConfigRepositoryHolder(top);
        assertNull(holder.repository.appConfig);
        assertEquals(View.GONE, top.binding.appNotificationWrapper.getVisibility());

        configPrefs().edit().putString("LAST_CONFIG_JSON", "{\"app_notifications\":[{\"message\":\"保存済みのお知らせ\"}]}").commit();
        // With the server shut down, the next screen's fetch gets no answer and takeRequest is not
        // called. The loop instead waits for the stored notice to appear.
        config.server.shutdown();
        top = Robolectric.buildActivity(TopActivity.class).setup().get();
        idle(() -> top.binding.appNotificationWrapper.getVisibility() == View.VISIBLE);
        assertEquals("保存済みのお知らせ", top.binding.appNotificationText.getText().toString());
        // The failed fetch must not clear the stored config.
        assertFalse(configPrefs().getString("LAST_CONFIG_JSON", "").isEmpty());
    }

    /** The repository the screen's view model reads the config through. */
    private static final class AppConfigRepositoryHolder {
        final app.achievement2.AppConfigRepository repository;

        AppConfigRepositoryHolder(TopActivity top) {
            this.repository = top.getViewModel().appConfigRepository;
        }
    }
}
