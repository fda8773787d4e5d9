/*
 * Opens ResultActivity the way a solved question or a daily puzzle does and checks what the screen
 * does. It stores the clear and updates the day's count, the daily history and its event. It also
 * plays confetti and sounds on a timer, navigates and searches words, shows earned trophies and
 * shows interstitial ads on daily replays. Tests drive timed steps by advancing the main looper.
 * Questions are marked answered by hand to set up a state before the screen opens.
 */
package result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.ClearHistoryDao;
import app.dao.DailyChallengeHistoryDao;
import app.dao.QuestionProgressDao;
import app.ui.AchievementDialog;
import app.ui.InterstitialManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import entity.Question;
import enums.QuestionStatus;

import event.DailyChallengeEvent;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;
import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.Preferences;

import sound.SoundEffectPlayer;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    private final QuestionProgressDao questions = KoinJavaComponent.get(QuestionProgressDao.class);
    private ResultActivity result;

    /**
     * The ad availability flag is reset here, so a test that enables ads does not leak loaded ads
     * into the next one.
     */
    @After
    public void stopKoin() {
        InterstitialAd.setAvailableForTesting(false);
        GlobalContext.INSTANCE.stop();
    }

    private ResultActivity open(Intent intent) {
        // Every open passes the same two words, so the word list always starts with 旅行.
        intent.putExtra("words", new String[] {"旅行", "黄金"});
        result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        return result;
    }

    private ResultActivity openQuestion(int id) {
        return open(new Intent().putExtra("questionId", id));
    }

    private ResultActivity openDaily(Date date) {
        // The date travels as epoch millis under "date".
        return open(new Intent().putExtra("isDailyChallenge", true).putExtra("date", date.getTime()));
    }

    /**
     * Returns midnight of the local day, matching the dates the clear history and daily puzzle use
     * as keys.
     */
    private static Date today() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
    }

    private boolean played(int sound) throws Exception {
        Field pool = SoundEffectPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        // soundPool is private, so it is read by reflection and asked through its shadow whether a
        // resource was played.
        return shadowOf((SoundPool) pool.get(result.getSoundEffectPlayer())).wasResourcePlayed(sound);
    }

    private void answer(int id) {
        Question question = questions.getByIndex(id);
        question.status = QuestionStatus.ANSWERED;
        questions.insert(question);
    }

    @Test
    public void aSolvedQuestionIsStoredCountedForTheDayAndUnlocksTheNext() {
        // Opening the result for question 1 is what records the clear: it marks the question
        // answered, sets its chances to 100, unlocks question 2 and counts 1 for today.
        openQuestion(1);
        Question solved = questions.getByIndex(1);
        assertEquals(QuestionStatus.ANSWERED, solved.status);
        assertEquals(100, solved.selectableChances);
        assertEquals(QuestionStatus.UNANSWERED, questions.getByIndex(2).status);
        assertEquals(1, KoinJavaComponent.<ClearHistoryDao>get(ClearHistoryDao.class).getByDate(today()).count);

        // A second clear on the same day adds to today's row instead of making a new one, giving
        // 2.
        openQuestion(2);
        assertEquals(2, KoinJavaComponent.<ClearHistoryDao>get(ClearHistoryDao.class).getByDate(today()).count);
    }

    @Test
    public void aSolvedDailyPuzzleIsRecordedOnceAndTellsTheCalendar() {
        TestObserver<Object> calendar = new TestObserver<>();
        // subscribeActual attaches the observer directly to the event's observable.
        KoinJavaComponent.<DailyChallengeEvent>get(DailyChallengeEvent.class).observable.subscribeActual(calendar);
        Date day = today();

        openDaily(day);
        // The same day is opened twice; the history keeps one row and the event fires once.
        openDaily(day);

        assertEquals(1, KoinJavaComponent.<DailyChallengeHistoryDao>get(DailyChallengeHistoryDao.class).count());
        calendar.assertValueCount(1);
        assertTrue(KoinJavaComponent.<Preferences>get(Preferences.class).gamePrefs.contains("last_daily_chanllenge_played_at"));
    }

    @Test
    public void confettiAndSoundsPlayAndTheButtonsNavigate() throws Exception {
        openQuestion(1);
        // At 600 ms the confetti is running and the cheer has played; after a further 1100 ms, 1.7
        // s in all, the second sound has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(result.binding.viewKonfetti.isActive());
        assertTrue(played(R.raw.cheer2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(played(R.raw.decision24));

        result.binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next button gives haptic feedback and starts the following question, id 2, flagged
        // as coming from the result screen, then finishes this one.
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(result.binding.nextButton).lastHapticFeedbackPerformed());
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("questionId", 0));
        assertTrue(next.getBooleanExtra("isFromResult", false));
        assertTrue(result.isFinishing());

        // This replaces result with a new screen for question 2, so the back button is checked on
        // a fresh activity.
        openQuestion(2);
        result.binding.backButton.performClick();
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(result.binding.backButton).lastHapticFeedbackPerformed());
        assertTrue(result.isFinishing());
    }

    @Test
    public void tappingAWordSearchesTheWebOrSaysNoAppCan() {
        openQuestion(1);
        RecyclerView words = result.binding.recyclerView;
        // The RecyclerView only creates view holders once it is measured and laid out, so it is
        // given a 1080 by 1920 frame first.
        words.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        words.layout(0, 0, 1080, 1920);
        View first = words.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("旅行", ((TextView) first.findViewById(R.id.word)).getText().toString());

        first.performClick();
        Intent search = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("旅行", search.getStringExtra("query"));

        // With activity checking on, startActivity throws when nothing resolves the web-search
        // intent, and the screen is expected to show a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        first.performClick();
        assertEquals(result.getString(R.string.intent_web_search_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trophiesEarnedByThisClearAreShownAndOkClosesThem() {
        // Questions 1 to 4 are answered beforehand, so clearing question 5 reaches a five-clear
        // goal.
        for (int id = 1; id <= 4; id++) {
            answer(id);
        }
        openQuestion(5);
        // The trophy dialog opens after a delay, so the looper is advanced three seconds before it
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        DialogFragment dialog = (DialogFragment) result.getSupportFragmentManager().findFragmentByTag(AchievementDialog.class.getSimpleName());
        assertNotNull(dialog);
        Dialog shown = dialog.getDialog();
        RecyclerView rows = shown.findViewById(R.id.recyclerView);
        // Only the trophy earned by this clear is listed.
        assertEquals(1, rows.getAdapter().getItemCount());

        shown.findViewById(R.id.okButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }

    @Test
    public void clearingTheLastQuestionShowsItsTrophiesAndTheResultWithNoNextButton() throws Exception {
        // Questions 1 to 299 are answered, so 300 is the last one and there is no next question to
        // offer.
        for (int id = 1; id < 300; id++) {
            answer(id);
        }
        openQuestion(300);
        assertEquals(View.GONE, result.binding.nextButton.getVisibility());
        // The closing sound and the trophy dialog still follow, after the same three-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(played(R.raw.decision24));
        assertNotNull(result.getSupportFragmentManager().findFragmentByTag(AchievementDialog.class.getSimpleName()));
    }

    @Test
    public void aReplayOfTheDayShowsALoadedAdEverySecondTimeAndTheConfettiFollowsIt() {
        // The first daily clear shows confetti without any ad.
        openDaily(today());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(result.binding.viewKonfetti.isActive());

        InterstitialAd.setAvailableForTesting(true);
        InterstitialManager ads = KoinJavaComponent.get(InterstitialManager.class);
        // Ads are enabled and one is loaded by hand; identity comparison then tells whether that
        // loaded ad was used.
        ads.loadAd();
        InterstitialAd loaded = ads.interstitialAd;
        openDaily(today());
        // The first replay leaves the loaded ad in place, so it was not shown.
        assertTrue(loaded == ads.interstitialAd);

        openDaily(today());
        shadowOf(Looper.getMainLooper()).idle();
        // The second replay shows the ad, which replaces the field; the confetti still runs once
        // the looper is drained.
        assertFalse(loaded == ads.interstitialAd);
        assertTrue(result.binding.viewKonfetti.isActive());
    }
}
