/*
 * Checks the word grid view model's word extraction and its card moves against small hand-built
 * grids of tiles. Each test builds rows of tiles, installs them as currentTableState, then calls
 * the view model and inspects the words it returns, the remaining card pool and the rows
 * themselves. The view model comes from the Koin global context, which stopKoin shuts down after
 * every test.
 */
package app.question.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import enums.CellType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.GridPoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordRulesTest {
    /**
     * JUnit makes a new instance for every test, so each test fetches the view model again from a
     * Koin context that the previous test's stopKoin has shut down.
     */
    private final WordGridViewModel viewModel = KoinJavaComponent.get(WordGridViewModel.class);

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private static Tile block() {
        return new Tile(null, CellType.BLOCK);
    }

    private static Tile fixed(String text) {
        return new Tile(text, CellType.FIX_CHARACTER);
    }

    private static Tile input(String text) {
        return Tile.Companion.createInput(text);
    }

    @Test
    public void wordsAreRunsOfTwoOrMoreWithoutGapsAcrossThenDown() {
        // Across, row 0 gives 黄金, the empty input in row 1 leaves 貨 alone and too short, and row 2
        // gives 物語. Down, only column 1 has a gapless run, 金貨物, because the null input and the
        // blocks break the other columns.
        List<List<Tile>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList(fixed("黄"), input("金"), block())));
        rows.add(new ArrayList<>(Arrays.asList(input(null), fixed("貨"), block())));
        rows.add(new ArrayList<>(Arrays.asList(block(), fixed("物"), fixed("語"))));
        viewModel.currentTableState = rows;

        // extractWords reads only the rows it is given, across. collectWords reads
        // currentTableState and appends the down words after the across ones.
        assertEquals(List.of("黄金", "物語"), viewModel.extractWords(rows));
        assertEquals(List.of("黄金", "物語", "金貨物"), viewModel.collectWords());
    }

    @Test
    public void placingAndRemovingCardsKeepsThePoolInStep() {
        List<List<Tile>> rows = new ArrayList<>();
        rows.add(new ArrayList<>(Arrays.asList(input(null), input(null), fixed("家"))));
        viewModel.currentTableState = rows;
        viewModel.remainCardCharacters = new ArrayList<>(List.of("作", "画"));
        GridPoint first = new GridPoint(0, 0);
        GridPoint second = new GridPoint(0, 1);

        // Placing from the pool (source null) takes the card out of the pool and marks the target
        // cell movable.
        viewModel.placeCard("画", null, first);
        assertEquals(List.of("作"), viewModel.getRemainCardCharacters());
        assertTrue(viewModel.isMovable(first));

        // Dropping 作 onto the cell that holds 画 sends 画 back to the pool, so the pool goes from
        // [作] to [画].
        viewModel.placeCard("作", null, first);
        assertEquals(List.of("画"), viewModel.getRemainCardCharacters());

        // Moving from one cell to another clears the source, so it is no longer movable, and
        // writes the text into the target tile.
        viewModel.placeCard("作", first, second);
        assertFalse(viewModel.isMovable(first));
        assertEquals("作", rows.get(0).get(1).text);

        // A move onto a fixed tile leaves that tile's text as it was.
        viewModel.placeCard("作", second, new GridPoint(0, 2));
        assertEquals("家", rows.get(0).get(2).text);

        viewModel.removeCard("作", second);
        // A removed card is appended to the end of the pool, after 画.
        assertEquals(List.of("画", "作"), viewModel.getRemainCardCharacters());
        assertFalse(viewModel.isMovable(second));
    }
}
