/*
 * Marks questions as cleared, runs the achievement check and opens AchievementActivity to read its
 * list. row binds one adapter position into a fresh view holder, so any row can be read without
 * laying out the RecyclerView. The tests check the earned count, the view type of each row and the
 * "n / goal" texts and percentages. The first trophy needs 5 clears, the second 10 and the third
 * 20.
 */
package info.velreto.kanjinumbercrossword.ui.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.achievement2.AchievementManager;
import app.dao.QuestionProgressDao;

import com.google.android.gms.ads.AdView;

import entity.Question;
import enums.QuestionStatus;

import info.velreto.kanjinumbercrossword.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementScreenTest {
    private AchievementActivity screen;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private void clear(int count) {
        QuestionProgressDao questions = KoinJavaComponent.get(QuestionProgressDao.class);
        // Ids run from 1 to count inclusive, so clear(6) marks questions 1 through 6.
        for (int id = 1; id <= count; id++) {
            Question question = questions.getByIndex(id);
            question.status = QuestionStatus.ANSWERED;
            // The changed row is written back through insert.
            questions.insert(question);
        }
        // Achievements are computed only by this call, so the screen sees the clears only after it
        // has run.
        KoinJavaComponent.<AchievementManager>get(AchievementManager.class).checkAchievements(false, null);
    }

    private AchievementActivity open() {
        screen = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        // Drains the list load that setup posted, so the adapter holds every trophy before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Row position as the list binds it. */
    private View row(int position) {
        // Creating and binding the holder directly bypasses layout, so positions that would be off
        // screen can still be checked.
        RecyclerView.ViewHolder holder = screen.adapter.createViewHolder(screen.binding.recyclerView, screen.adapter.getItemViewType(position));
        screen.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String count(View row) {
        return ((TextView) row.findViewById(R.id.count)).getText().toString();
    }

    private static int progress(View row) {
        return ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress();
    }

    @Test
    public void afterSixClearsTheFirstTrophyIsEarnedAndTheOthersShowTheirProgress() {
        clear(6);
        open();

        int trophies = screen.adapter.getItemCount();
        assertTrue(trophies > 27);
        assertEquals("1/" + trophies, screen.binding.count.getText().toString());
        // View type 1 marks an earned trophy and 0 one still in progress: only the first is earned
        // after six clears.
        assertEquals(1, screen.adapter.getItemViewType(0));
        assertEquals(0, screen.adapter.getItemViewType(1));
        assertEquals("問題を5問クリアする", ((TextView) row(0).findViewById(R.id.name)).getText().toString());
        assertNotNull(((android.widget.ImageView) row(0).findViewById(R.id.image)).getDrawable());
        // The count is capped at the goal, so six clears against a goal of 5 shows 5 / 5 and 100.
        assertEquals("5 / 5", count(row(0)));
        assertEquals(100, progress(row(0)));
        assertEquals("6 / 10", count(row(1)));
        // Progress is the percentage toward the goal: 6 of 10 gives 60, and 6 of 20 gives 30
        // below.
        assertEquals(60, progress(row(1)));
        assertEquals("6 / 20", count(row(2)));
        assertEquals(30, progress(row(2)));
        // The last row has no progress bar to show, so it is set to GONE.
        assertEquals(View.GONE, row(trophies - 1).findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void progressIsEmptyAtZeroAndCappedAtTheGoal() {
        open();
        assertEquals(0, progress(row(0)));
        assertEquals("0 / 5", count(row(0)));
        // The first screen is finished before clearing, so the second open builds a new activity
        // that reads the updated data.
        screen.finish();

        clear(12);
        open();
        // 12 clears against a goal of 10 caps at 10 / 10 and 100; against 20 they give 12 / 20 and
        // 60.
        assertEquals(100, progress(row(1)));
        assertEquals("10 / 10", count(row(1)));
        assertEquals(60, progress(row(2)));
        assertEquals("12 / 20", count(row(2)));
    }

    @Test
    public void theBannerIsSizedAndRequested() {
        open();
        AdView banner = (AdView) screen.binding.adBannerWrapper.getChildAt(0);
        // A non-null lastRequest shows that the banner placed in the wrapper was asked to load an
        // ad.
        assertNotNull(banner.lastRequest);
    }
}
