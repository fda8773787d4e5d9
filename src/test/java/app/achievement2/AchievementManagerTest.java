/*
 * Seeds progress through the question, clear-history and daily-challenge DAOs taken from Koin,
 * then checks which achievement ids checkAchievements returns. Each call returns only ids it has
 * not returned before, so the order of calls within a test matters. The global Koin context is
 * stopped after every test so no state carries over. daysAgo gives local midnights, so seeded rows
 * fall on whole days.
 */
package app.achievement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dao.AchievementDao;
import app.dao.ClearHistoryDao;
import app.dao.DailyChallengeHistoryDao;
import app.dao.QuestionProgressDao;
import app.model.LocalAchievement;

import entity.ClearHistory;
import entity.DailyChallengeDate;
import entity.Question;
import enums.QuestionStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementManagerTest {
    private final AchievementManager manager = KoinJavaComponent.get(AchievementManager.class);
    private final QuestionProgressDao questions = KoinJavaComponent.get(QuestionProgressDao.class);
    private final ClearHistoryDao clears = KoinJavaComponent.get(ClearHistoryDao.class);
    private final DailyChallengeHistoryDao dailies = KoinJavaComponent.get(DailyChallengeHistoryDao.class);

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private static List<Integer> ids(List<LocalAchievement> achievements) {
        List<Integer> ids = new ArrayList<>();
        for (LocalAchievement achievement : achievements) {
            ids.add(achievement.achievementId);
        }
        return ids;
    }

    private static Date daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day.getTime();
    }

    @Test
    public void clearedQuestionsAndTheHintUnlockTheirTrophiesOnce() {
        // Marks questions 1 to 10 answered, writing each back through insert.
        for (int id = 1; id <= 10; id++) {
            Question question = questions.getByIndex(id);
            question.status = QuestionStatus.ANSWERED;
            questions.insert(question);
        }

        // Without the flag, 1 and 2 unlock; with it, only 12 is new. A third call finds nothing,
        // which leaves three stored rows.
        assertEquals(List.of(1, 2), ids(manager.checkAchievements(false, null)));
        assertEquals(List.of(12), ids(manager.checkAchievements(true, null)));
        assertEquals(List.of(), ids(manager.checkAchievements(true, null)));
        assertEquals(3, KoinJavaComponent.get(AchievementDao.class).count());
    }

    @Test
    public void theStreakCountsBackFromTodayUntilADayIsMissing() {
        // Days 0, 1 and 2 are consecutive and day 3 is missing, so the row from day 4 doesn't
        // extend the streak of 3.
        clears.insert(new ClearHistory(daysAgo(0), 1), new ClearHistory(daysAgo(1), 2), new ClearHistory(daysAgo(2), 1),
                new ClearHistory(daysAgo(4), 1));
        assertEquals(3, manager.getContinuousClearCount());
        assertEquals(List.of(13, 14), ids(manager.checkAchievements(false, null)));
    }

    @Test
    public void fifteenClearsTodayAndDailyChallengeCountsUnlockTheirTrophies() {
        clears.insert(new ClearHistory(daysAgo(0), 15));
        dailies.insert(new DailyChallengeDate(daysAgo(1)), new DailyChallengeDate(daysAgo(2)), new DailyChallengeDate(daysAgo(3)));

        // Today's row with 15 and daily challenges on the three days before it together yield 21,
        // 22 and 23, in that order.
        assertEquals(List.of(21, 22, 23), ids(manager.checkAchievements(false, null)));
    }

    @Test
    public void aMonthCountsAsClearedOnlyWhenEveryDayOfItWasPlayed() {
        Calendar day = Calendar.getInstance();
        // clear zeroes every field, so each date built below is a midnight with no time of day
        // left over from now.
        day.clear();
        day.set(2024, Calendar.FEBRUARY, 1);
        Date inMonth = day.getTime();
        // Inserts each day of the 29-day February except the 29th; the loop ends once add rolls
        // day into March.
        while (day.get(Calendar.MONTH) == Calendar.FEBRUARY) {
            if (day.get(Calendar.DAY_OF_MONTH) != 29) {
                dailies.insert(new DailyChallengeDate(day.getTime()));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        assertFalse(manager.isAllDailyChallengesCleared(inMonth));

        // set moves day back from March to the 29th and keeps the cleared time fields.
        day.set(2024, Calendar.FEBRUARY, 29);
        dailies.insert(new DailyChallengeDate(day.getTime()));
        assertTrue(manager.isAllDailyChallengesCleared(inMonth));
        // The monthly trophy id for that month appears only once the month is complete.
        assertTrue(ids(manager.checkAchievements(false, inMonth)).contains(202402));
    }
}
