/*
 * Opens TopActivity with a local config server and follows each of its buttons to the screen it
 * starts. open clicks the button, checks the started component, builds that activity from the same
 * intent and drains the main looper. The screen's texts and RecyclerView row counts are then
 * checked against the seeded data. A single test shows that the start button changes its target
 * once the first question is answered.
 */
package info.velreto.kanjinumbercrossword.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.QuestionProgressDao;

import entity.Question;
import enums.QuestionStatus;

import info.velreto.kanjinumbercrossword.ConfigServer;
import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.achievement.AchievementActivity;
import info.velreto.kanjinumbercrossword.ui.calendar.CalendarActivity;
import info.velreto.kanjinumbercrossword.ui.courses.CoursesActivity;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;
import info.velreto.kanjinumbercrossword.ui.setting.SettingActivity;
import info.velreto.kanjinumbercrossword.ui.top.TopActivity;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private ConfigServer config;
    private TopActivity top;
    /**
     * Built when the test instance is created, so it relies on the application having already
     * started Koin.
     */
    private final QuestionProgressDao questions = KoinJavaComponent.get(QuestionProgressDao.class);

    @Before
    public void openTopScreen() throws Exception {
        // The config server is set up before the top screen so its client is in Koin first; the
        // single "{}" body answers one request.
        config = new ConfigServer("{}");
        top = Robolectric.buildActivity(TopActivity.class).setup().get();
    }

    @After
    public void close() throws Exception {
        config.close();
        GlobalContext.INSTANCE.stop();
    }

    /** Clicks the top screen's button, then starts the activity it asked for. */
    private <T extends Activity> T open(int buttonId, Class<T> screen) {
        // Clicking only records the start request in the shadow; nothing runs the next activity
        // until it is built below.
        top.findViewById(buttonId).performClick();
        Intent intent = shadowOf(top).getNextStartedActivity();
        // This fails fast if the button started a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes on its extras, as a real launch would.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Drains work that setup posted to the main looper, such as list loads, before the caller
        // reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void theStartButtonOpensTheFirstQuestionWithItsBoardAndCards() {
        QuestionActivity question = open(R.id.startButton, QuestionActivity.class);

        assertEquals(1, question.getQuestionId());
        assertEquals(25, question.tileViews.size());
        assertEquals(3, question.cardViews.size());
    }

    @Test
    public void theStartButtonOpensEveryQuestionWithTheClearedCountOnceTheFirstIsAnswered() {
        // With question 1 marked answered, the start button goes to the course list instead of
        // straight to a question.
        Question first = questions.getByIndex(1);
        first.status = QuestionStatus.ANSWERED;
        questions.insert(first);
        CoursesActivity courses = open(R.id.startButton, CoursesActivity.class);

        // One of the 300 seeded questions is cleared, so the header reads 1 of 300.
        assertEquals("クリア 1 / 300", text(courses, R.id.coursesCountText));
        assertEquals(300, rows(courses, R.id.recyclerView));
    }

    @Test
    public void theDailyChallengeButtonOpensThisMonthsCalendar() {
        CalendarActivity calendar = open(R.id.dailyChallengeButton, CalendarActivity.class);

        // The expected header is formatted from today's date in the same pattern and default
        // locale, so the test passes on any day.
        assertEquals(new SimpleDateFormat("yyyy年 M月", Locale.getDefault()).format(new Date()), text(calendar, R.id.headerText));
        // The shortest month has 28 days, so any month's grid has at least that many rows.
        assertTrue(rows(calendar, R.id.recyclerView) >= 28);
    }

    @Test
    public void theAchievementButtonOpensEveryTrophy() {
        AchievementActivity achievements = open(R.id.achievementButton, AchievementActivity.class);

        int trophies = rows(achievements, R.id.recyclerView);
        assertTrue(trophies > 27);
        // No trophy is earned on fresh data, so the count starts at zero out of every row in the
        // list.
        assertEquals("0/" + trophies, text(achievements, R.id.count));
    }

    @Test
    public void theSettingButtonOpensTheSettings() {
        SettingActivity settings = open(R.id.settingButton, SettingActivity.class);

        assertEquals(13, rows(settings, R.id.recyclerView));
    }
}
