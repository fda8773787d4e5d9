/*
 * Drives QuestionActivity under Robolectric the way a player would. Cards are moved by synthetic
 * down, move and up events, and the main looper is advanced by fixed times so posted and delayed
 * work runs before the checks. The activity built by open is kept in question, which tile, card
 * and solve search. A finished board is seen through the next started activity, ResultActivity,
 * and its extras. Every test stops the global Koin context afterwards.
 */
package app.question.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import enums.CellType;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.question.CardView;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;
import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import info.velreto.kanjinumbercrossword.ui.view.TileView;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import model.Cell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.Preferences;

@RunWith(RobolectricTestRunner.class)
public class QuestionScreenTest {
    /**
     * Reassigned after recreate, since the helpers must search the new activity's views.
     */
    private QuestionActivity question;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private QuestionActivity open(Intent intent) {
        // setup runs the activity through create, start and resume before the looper is idled.
        question = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return question;
    }

    private QuestionActivity openQuestion(int id) {
        Intent intent = new Intent();
        intent.putExtra("questionId", id);
        return open(intent);
    }

    private static void touch(View card, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the event goes to the card directly,
        // not through its parent.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        card.dispatchTouchEvent(event);
    }

    /** Drags card by touch until its corner sits on x, y, and lets go. */
    private static void drag(CardView card, int x, int y) {
        // Grabbing one pixel inside the corner and letting go one pixel inside x, y keeps the grab
        // offset the same, so the corner lands on x, y.
        touch(card, MotionEvent.ACTION_DOWN, card.getLeft() + 1, card.getTop() + 1);
        touch(card, MotionEvent.ACTION_MOVE, x + 1, y + 1);
        touch(card, MotionEvent.ACTION_UP, x + 1, y + 1);
    }

    private TileView tile(int row, int column) {
        for (TileView tile : question.tileViews) {
            if (tile.getTile().point.row == row && tile.getTile().point.column == column) {
                return tile;
            }
        }
        // An absent tile fails the test rather than returning null.
        throw new AssertionError("no tile " + row + "," + column);
    }

    private CardView card(String character) {
        for (CardView card : question.cardViews) {
            if (card.getCharacter().equals(character)) {
                return card;
            }
        }
        throw new AssertionError("no card " + character);
    }

    private void place(String character, int row, int column) {
        TileView target = tile(row, column);
        drag(card(character), target.getLeft(), target.getTop());
    }

    /** Puts every card on the input tile that holds its character. */
    private void solve() {
        // Reads the grid from the view model's current board state, so the answers come from the
        // puzzle itself.
        for (List<Cell> row : question.getViewModel().boardState.getValue().grid.cells) {
            for (Cell cell : row) {
                if (cell.type == CellType.INPUT) {
                    for (CardView card : question.cardViews) {
                        // Skipping cards that already have a point stops a second input with the
                        // same character from taking a card that is already placed.
                        if (card.getCharacter().equals(cell.text) && card.getCurrentPoint() == null) {
                            TileView target = tile(cell.row, cell.column);
                            drag(card, target.getLeft(), target.getTop());
                            break;
                        }
                    }
                }
            }
        }
    }

    @Test
    public void theScreenShowsTheGridAndACardForEveryInput() {
        openQuestion(1);

        // Expects 25 tiles, a block in the corner, three input cards and the progress layout
        // hidden.
        assertEquals(25, question.tileViews.size());
        assertEquals("現", tile(2, 1).getText().toString());
        assertEquals(CellType.BLOCK, tile(0, 0).getTile().type);
        assertEquals(3, question.cardViews.size());
        assertEquals(View.GONE, question.binding.progressLayout.root.getVisibility());
    }

    @Test
    public void aSolvedBoardGoesToTheResultWithItsWords() {
        openQuestion(1);
        solve();
        for (CardView card : question.cardViews) {
            assertTrue(card.getCorrectPoint());
        }
        CardView placed = question.cardViews.get(0);
        // Dropping a card below the board after the solve leaves it on its tile, unlike the
        // off-board drop before a solve in the swap test.
        drag(placed, 0, tile(4, 0).getBottom() + 200);
        assertNotNull(placed.getCurrentPoint());
        // Two seconds of looper time pass before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent result = shadowOf(question).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("questionId", 0));
        // The default is true, so a false here proves the extra was put as false.
        assertFalse(result.getBooleanExtra("isHintUsed", true));
        // containsAll leaves the order and any further words unchecked.
        assertTrue(java.util.Arrays.asList(result.getStringArrayExtra("words")).containsAll(List.of("現行犯", "黄金", "旅行", "現金")));
        assertTrue(question.isFinishing());
    }

    @Test
    public void placedCardsStayOnTheirTilesWhenTheScreenIsRecreatedAndThePuzzleCanBeFinished() {
        ActivityController<QuestionActivity> controller = Robolectric.buildActivity(QuestionActivity.class, new Intent().putExtra("questionId", 1)).setup();
        question = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        place("旅", 1, 2);
        place("行", 2, 2);

        // recreate builds a new activity; the cards found afterwards belong to it.
        question = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, question.cardViews.size());
        // Placed cards come back on their tiles, by point and by position, while the unplaced card
        // stays off the board.
        assertTrue(card("旅").getCurrentPoint().isSame(tile(1, 2).getTile().point));
        assertEquals(tile(2, 2).getLeft(), card("行").getLeft());
        assertNull(card("金").getCurrentPoint());

        // Completing the board after the recreate still opens the result.
        place("金", 3, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ResultActivity.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongBoardStaysAndItsCardsGoBackToTheTray() {
        openQuestion(1);
        // 旅 and 行 go on each other's tiles, so the board is full but wrong.
        place("旅", 2, 2);
        place("行", 1, 2);
        place("金", 3, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // No result starts, every card is back off the board, and all three characters count as
        // remaining.
        assertNull(shadowOf(question).getNextStartedActivity());
        for (CardView card : question.cardViews) {
            assertNull(card.getCurrentPoint());
        }
        assertEquals(3, question.getViewModel().getRemainCardCharacters().size());
    }

    @Test
    public void aCardDroppedOnAnotherSwapsAndOneDroppedOffTheBoardComesOff() {
        openQuestion(1);
        place("旅", 1, 2);
        // Dropping 行 on the tile that 旅 holds puts 行 there and sends 旅 back to the remaining
        // cards.
        place("行", 1, 2);

        assertTrue(card("行").getCurrentPoint().isSame(tile(1, 2).getTile().point));
        assertNull(card("旅").getCurrentPoint());
        // Sorting makes the check independent of the list's order.
        assertEquals(List.of("旅", "金"), question.getViewModel().getRemainCardCharacters().stream().sorted().toList());

        // With no solve, an off-board drop takes the card off the board.
        drag(card("行"), 0, tile(4, 0).getBottom() + 200);
        assertNull(card("行").getCurrentPoint());
        assertEquals(3, question.getViewModel().getRemainCardCharacters().size());
    }

    @Test
    public void theHintMarksItselfUsedAndTheResultSeesIt() {
        openQuestion(1);
        question.binding.hintButton.performClick();
        // 400 ms of looper time pass before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, question.binding.hintDialog.getVisibility());

        question.binding.hintDialogConfirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, question.binding.hintDialog.getVisibility());
        // Confirming hides the dialog, marks the hint used and leaves the hint button disabled.
        assertTrue(question.getViewModel().hintUsed);
        assertFalse(question.binding.hintButton.isEnabled());

        solve();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The default is false, so true proves the result was told of the hint.
        assertTrue(shadowOf(question).getNextStartedActivity().getBooleanExtra("isHintUsed", false));
    }

    @Test
    public void aDeclinedHintLeavesTheHintButtonEnabled() {
        openQuestion(1);
        question.binding.hintButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The hint button is disabled while the dialog is open.
        assertFalse(question.binding.hintButton.isEnabled());

        question.binding.hintDialogCancelButton.performClick();
        assertEquals(View.GONE, question.binding.hintDialog.getVisibility());
        // Cancelling hides the dialog and re-enables the button at once, without idling, and the
        // hint stays unused.
        assertTrue(question.binding.hintButton.isEnabled());
        assertFalse(question.getViewModel().hintUsed);
    }

    @Test
    public void closingTheTutorialRemembersItAndSetsTheReminder() {
        openQuestion(1);
        assertEquals(View.VISIBLE, question.binding.tutorialHint.getVisibility());

        question.binding.tutorialHintCloseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, question.binding.tutorialHint.getVisibility());
        // Closing the tutorial hint records it in Preferences and schedules an alarm, read back
        // through Robolectric's AlarmManager shadow.
        assertTrue(KoinJavaComponent.<Preferences>get(Preferences.class).isTutorialWatched());
        assertNotNull(shadowOf(question.getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void aDailyPuzzleComesFromTheCalendarsListAndItsResultCarriesTheDate() {
        Date day = new Date();
        Intent intent = new Intent();
        intent.putExtra("isDailyChallenge", true);
        // No questionId is put; the daily flag and the Date pick the puzzle.
        intent.putExtra("date", day);
        open(intent);

        assertTrue(question.getViewModel().isFinished);
        solve();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent result = shadowOf(question).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("isDailyChallenge", false));
        // The result carries the date as milliseconds, read as a long with a default of 0.
        assertEquals(day.getTime(), result.getLongExtra("date", 0));
    }
}
