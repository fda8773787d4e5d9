/*
 * Checks the courses list screen under Robolectric. Tests write question progress with set()
 * through the QuestionProgressDao resolved from Koin. open() then builds CoursesActivity, waits
 * for its list to fill, and lays out the rows that row() reads by adapter position. The tests
 * cover trophies and the cleared count, opening or refusing a row, the next button, the review
 * prompt counted across visits, and the ad banner. Koin is stopped after each test so the next
 * test's application can start it again.
 */
package ui.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.QuestionProgressDao;

import entity.Question;
import enums.QuestionStatus;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.courses.CoursesActivity;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.Preferences;

import review.ReviewFragment;

import sound.SoundEffectPlayer;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CoursesScreenTest {
    /**
     * Resolved when the test object is built, before any screen opens, so set() can run first.
     */
    private final QuestionProgressDao questions = KoinJavaComponent.get(QuestionProgressDao.class);
    private CoursesActivity courses;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    /**
     * The score goes into selectableChances, the value the trophy test varies, and insert writes
     * the changed row back.
     */
    private void set(int id, QuestionStatus status, int score) {
        Question question = questions.getByIndex(id);
        question.status = status;
        question.selectableChances = score;
        questions.insert(question);
    }

    /** Opens the courses screen and lets its resume work finish and its rows lay out. */
    private CoursesActivity open() throws InterruptedException {
        // Each call builds a new activity and replaces the field, so tests that open the screen
        // twice see the latest one.
        courses = Robolectric.buildActivity(CoursesActivity.class).setup().get();
        // The list fills only after the resume work completes. This loop idles and sleeps up to 50
        // times at 20 ms, about one second, until the adapter has items.
        for (int i = 0; i < 50 && courses.recyclerAdapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = courses.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A 1920 px height lays out only the first screenful. row() gets a view holder only for
        // positions that are laid out, so higher positions throw NullPointerException.
        list.layout(0, 0, 1080, 1920);
        return courses;
    }

    private View row(int position) {
        return courses.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int trophy(View row) {
        ImageView trophy = row.findViewById(R.id.trophy);
        // Returns the drawable's resource id when the trophy shows, and 0 when it is hidden.
        return trophy.getVisibility() == View.VISIBLE ? shadowOf(trophy.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void theListShowsNumberedRowsWithTrophiesByScoreAndTheClearedCount() throws Exception {
        set(1, QuestionStatus.ANSWERED, 100);
        set(2, QuestionStatus.ANSWERED, 70);
        set(3, QuestionStatus.ANSWERED, 69);
        // With scores 100, 70 and 69 on questions 1 to 3, the expected trophies are gold, silver
        // and none, and all three questions count as cleared.
        open();

        assertEquals("クリア 3 / 300", courses.binding.coursesCountText.getText().toString());
        assertEquals(300, courses.recyclerAdapter.getItemCount());
        // Titles are two digits, so position 0 shows "01".
        assertEquals("01", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.trophy_gold, trophy(row(0)));
        assertEquals(R.drawable.trophy_silver, trophy(row(1)));
        assertEquals(0, trophy(row(2)));
        assertNotNull(row(4).findViewById(R.id.wrapper));
    }

    @Test
    public void anOpenRowOpensItsQuestionAndALockedRowWarnsByName() throws Exception {
        open();
        // Row 0 starts QuestionActivity with questionId 1 and plays the button sound.
        row(0).performClick();
        Intent question = shadowOf(courses).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(1, question.getIntExtra("questionId", 0));
        Field pool = SoundEffectPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(courses.getSoundEffectPlayer())).wasResourcePlayed(R.raw.button));

        // Row 4 is locked, and its warning names question 5.
        row(4).performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(warning).getMessage().toString().contains("5"));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!warning.isShowing());
    }

    @Test
    public void theNextButtonOpensTheLatestOpenQuestionWhileOneIsLeft() throws Exception {
        set(1, QuestionStatus.ANSWERED, 100);
        set(2, QuestionStatus.UNANSWERED, -1);
        // With question 1 answered and question 2 open, the next button points at question 2.
        open();
        assertEquals(View.VISIBLE, courses.binding.nextButton.getVisibility());
        courses.binding.nextButton.performClick();
        assertEquals(2, shadowOf(courses).getNextStartedActivity().getIntExtra("questionId", 0));

        set(2, QuestionStatus.ANSWERED, 100);
        // Once question 2 is answered too, reopening the screen hides the button.
        open();
        assertEquals(View.GONE, courses.binding.nextButton.getVisibility());
    }

    @Test
    public void theFourthVisitAsksForAReviewWhoseYesOpensTheStorePage() throws Exception {
        Preferences preferences = KoinJavaComponent.get(Preferences.class);
        // The stored count starts at 2. The first open raises it to 3 without a prompt, and the
        // second raises it to 4 and shows one.
        preferences.gamePrefs.edit().putInt("review_reminder_count", 2).commit();
        open();
        assertNull(courses.getSupportFragmentManager().findFragmentByTag(ReviewFragment.class.getSimpleName()));

        open();
        assertEquals(4, preferences.gamePrefs.getInt("review_reminder_count", 0));
        // The prompt is found by its simple class name, which is used as its tag.
        ReviewFragment review = (ReviewFragment) courses.getSupportFragmentManager().findFragmentByTag(ReviewFragment.class.getSimpleName());
        assertNotNull(review);
        ((androidx.appcompat.app.AlertDialog) review.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt's positive button opens the store URI.
        assertEquals(courses.getString(R.string.market_uri), shadowOf(courses).getNextStartedActivity().getDataString());
    }

    @Test
    public void theBannerReceivesItsAdRequest() throws Exception {
        open();
        // The banner records the request it was given when the screen opened.
        assertNotNull(courses.binding.adView.lastRequest);
    }
}
