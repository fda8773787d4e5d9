/*
 * Checks what App's start leaves behind under Robolectric, which builds App before each test. The
 * first test reads the seeded puzzle rows, the reminder channel, icons, stored preferences, the
 * sound pool and the daily questions that load in the background. The second test records every
 * day of one month, stops Koin and runs onCreate again to see that nothing is seeded twice and
 * that the month's achievement appears. The third test hands the sound manager a playing
 * MediaPlayer and checks that the process-wide lifecycle pauses and resumes it.
 */
package info.velreto.kanjinumbercrossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.dao.AchievementDao;
import app.dao.DailyChallengeHistoryDao;
import app.dao.DailyQuestionDao;
import app.dao.QuestionProgressDao;

import com.joanzapata.iconify.Iconify;

import entity.DailyChallengeDate;
import enums.QuestionStatus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import sound.SoundEffectPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric creates the manifest's application for each test, so the cast to App holds and
     * onCreate has already run when the field is set.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Koin's global context outlives the per-test application, so it is stopped after every test;
     * otherwise the next App start could not start Koin again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    @Test
    public void theStartSeedsThePuzzlesAndSetsUpEverythingElse() throws Exception {
        QuestionProgressDao questions = get(QuestionProgressDao.class);
        // After the start there are 300 rows, and only index 1 is open: one row is unanswered, and
        // the last one is still locked.
        assertEquals(300, questions.count());
        assertEquals(1, questions.countUnanswered());
        assertEquals(QuestionStatus.UNANSWERED, questions.getByIndex(1).status);
        assertEquals(QuestionStatus.LOCKED, questions.getByIndex(300).status);
        // Row 294's table text is compared only by its start, so a change to its later lines would
        // not fail this test.
        assertTrue(questions.getByIndex(294).tableString.startsWith("2再,2三,2再,1四,0\n"));

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("REMIND"));
        assertNotNull(Iconify.findIconForKey("fa-star"));
        // The default of 0 would show that the start never wrote the version code.
        assertEquals(20, app.getPreferenceStore().gamePrefs.getInt("pre_app_version_code", 0));

        // soundPool is private, so it is read by reflection to reach the Robolectric shadow that
        // records which resources were played.
        Field pool = SoundEffectPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        app.getSoundManager().play(R.raw.cheer2);
        assertTrue(shadowOf((SoundPool) pool.get(app.getSoundManager())).wasResourcePlayed(R.raw.cheer2));

        DailyQuestionDao daily = get(DailyQuestionDao.class);
        // The daily questions fill in off the test thread, so the loop polls up to 100 times 20
        // ms, about two seconds, and stops as soon as the list is non-empty.
        for (int i = 0; i < 100 && daily.questions.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(7, daily.questions.size());
    }

    @Test
    public void aSecondStartAddsNoRowsAndBackfillsFullyClearedMonths() {
        DailyChallengeHistoryDao history = get(DailyChallengeHistoryDao.class);
        Calendar day = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so each inserted date falls at
        // midnight.
        day.clear();
        day.set(2019, Calendar.MAY, 1);
        // Adds one history row per day and stops when adding a day moves the calendar into the
        // next month, so every day of the month is recorded.
        while (day.get(Calendar.MONTH) == Calendar.MAY) {
            history.insert(new DailyChallengeDate(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Koin refuses to start while a context is already running, so it is stopped before
        // onCreate is called a second time.
        GlobalContext.INSTANCE.stop();

        app.onCreate();

        // The count is still 300, so the second start adds no puzzle rows.
        assertEquals(300, get(QuestionProgressDao.class).count());
        AchievementDao achievements = get(AchievementDao.class);
        boolean monthBackfilled = false;
        for (entity.Achievement achievement : achievements.getAll()) {
            // The loop passes if any achievement has id 201905, whatever its position in the list.
            monthBackfilled |= achievement.id == 201905;
        }
        assertTrue(monthBackfilled);
    }

    @Test
    public void backgroundingPausesTheMusicAndReturningResumesIt() throws Exception {
        // ShadowMediaPlayer can only prepare a data source it has media info for; this registers
        // 60 000 ms of media with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("bgm"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MediaPlayer music = new MediaPlayer();
        music.setDataSource("bgm");
        music.prepare();
        music.start();
        app.getSoundManager().setMediaPlayer(music);
        // Android creates the manifest's providers when the process starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        // ProcessLifecycleOwner reports the move to the background only after a short delay, so
        // the main looper is advanced by a whole second before the check.
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(music.isPlaying());

        activity.start().resume();
        // Returning to the foreground is reported without that delay, so a plain idle is enough.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(music.isPlaying());
    }
}
