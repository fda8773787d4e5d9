/*
 * Runs a word-grid puzzle in which letter cards from a hand are dropped onto input tiles, moved
 * between tiles or taken back, and the finished words are read off the grid. loadQuestion or
 * loadDailyQuestion must run first: both go through deal, which builds currentTableState with
 * every input tile empty, fills remainCardCharacters with the shuffled input letters and posts the
 * question to boardState. placeCard and removeCard then edit the grid and the hand together. Each
 * of them ends in printBoard, which logs the grid, the hand and the words collectWords finds
 * across rows and down columns. Calling a grid method before a load throws an
 * uninitialized-property exception.
 */
package app.question.observers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import model.QuestionItem;
import model.Cell;
import model.GridPoint;
import app.dao.WordDao;
import app.dao.DailyQuestionDao;
import app.dao.QuestionProgressDao;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import enums.CellType;
import notification.LocalNotificationManager;
import prefs.Preferences;

import challenge.DailyChallengeLimits;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

public final class WordGridViewModel extends ViewModel {
    public final QuestionProgressDao questionDao;
    public final DailyQuestionDao dailyQuestionDao;
    public final WordDao wordDao;
    public final Preferences commonPreference;
    public final LocalNotificationManager localNotificationManager;
    public final MutableLiveData<String> currentWord = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isHintVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hintButtonUsed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isBlocked = new MutableLiveData<>();
    /**
     * Holds the loaded question with its solution letters; matchesCard compares cards against
     * these cells, not against the player's grid.
     */
    public final MutableLiveData<QuestionItem> boardState = new MutableLiveData<>();
    public final MutableLiveData rowCount = new MutableLiveData();
    public final MutableLiveData columnCount = new MutableLiveData();
    public final MutableLiveData difficulty = new MutableLiveData();
    public final MutableLiveData level = new MutableLiveData();
    public final MutableLiveData timeLimit = new MutableLiveData();
    public final MutableLiveData incorrectEvent = new MutableLiveData();
    public final MutableLiveData returnCardsEvent = new MutableLiveData();
    public final MutableLiveData correctEvent = new MutableLiveData();
    public final MutableLiveData stage = new MutableLiveData();
    public final MutableLiveData round = new MutableLiveData();
    public final MutableLiveData questionResult = new MutableLiveData();
    public final MutableLiveData dailyChallengeResult = new MutableLiveData();
    public final MutableLiveData showHintDialogEvent = new MutableLiveData();
    public final MutableLiveData hintEvent = new MutableLiveData();
    public final MutableLiveData<Boolean> isHintDialogVisible = new MutableLiveData<>();
    /**
     * The hand: letters not yet on the grid, one entry per card, so a letter used twice appears
     * twice.
     */
    public List<String> remainCardCharacters;
    /**
     * The player's grid as rows of tiles; it is replaced wholesale by deal and edited in place by
     * placeCard and removeCard.
     */
    public List<List<Tile>> currentTableState;
    public boolean hintUsed;
    /**
     * Set to true by loadDailyQuestion, together with date.
     */
    public boolean isFinished;
    public Date date;

    /**
     * Gives true when the tile at the point holds a card or is neither a block nor an input; empty
     * inputs and blocks give false.
     */
    public final boolean isMovable(GridPoint gridPoint) {
        Intrinsics.checkNotNullParameter(gridPoint, "point");

        List<List<Tile>> list = currentTableState;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
            throw null;
        }
        return !list.get(gridPoint.row).get(gridPoint.column).isFixed;
    }

    public final List<String> collectWords() {
        List<List<Tile>> currentTableState = this.currentTableState;
        if (currentTableState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
            throw null;
        }
        List<String> horizontalWords = extractWords(currentTableState);

        // Transpose the grid so that columns can be scanned like rows.
        List<List<Tile>> matrix = currentTableState;
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        int rows = matrix.size();
        // Needs at least one row, and takes the column count from the first row, so every row must
        // be at least that long.
        int columns = matrix.get(0).size();
        List<List<Tile>> transposed = new ArrayList<>();
        if (columns > 0) {
            int columnIndex = 0;
            do {
                int column = columnIndex;
                columnIndex++;
                transposed.add(new ArrayList<>());
                if (rows > 0) {
                    int rowIndex = 0;
                    do {
                        rowIndex++;
                        // Fills each new column list with a placeholder tile, only so that the
                        // next loop can use set by index.
                        transposed.get(column).add(matrix.get(0).get(0));
                    } while (rowIndex < rows);
                }
            } while (columnIndex < columns);
        }
        if (columns > 0) {
            int columnIndex = 0;
            do {
                int column = columnIndex;
                columnIndex++;
                if (rows > 0) {
                    int rowIndex = 0;
                    do {
                        int row = rowIndex;
                        rowIndex++;
                        // Copies tile (row, column) to (column, row); a 2x3 grid becomes 3 lists
                        // of 2 tiles, each list one column read top to bottom.
                        transposed.get(column).set(row, matrix.get(row).get(column));
                    } while (rowIndex < rows);
                }
            } while (columnIndex < columns);
        }

        List<List<Tile>> tiles = transposed;

        // Joins the across words and the down words, then drops repeats, keeping the first one
        // seen: ["CAT","AT"] plus ["AT"] gives ["CAT","AT"].
        List<String> allWords = CollectionsKt.plus(horizontalWords, extractWords(tiles));
        Intrinsics.checkNotNullParameter(allWords, "$this$distinct");
        Intrinsics.checkNotNullParameter(allWords, "$this$toMutableSet");
        return CollectionsKt.toList(new LinkedHashSet<>(allWords));
    }

    /**
     * Splits each row into runs between block tiles and keeps a run as a word only when it has at
     * least two characters and no empty tile. For the row C A T ■ D _ G this gives "CAT"; "DG" is
     * dropped because of the gap.
     */
    public final List<String> extractWords(List<? extends List<Tile>> tiles) {
        List<String> words = new ArrayList<>();
        for (List<Tile> row : tiles) {
            String word = "";
            // Records that the current run has an empty tile; letters after the gap are still
            // appended, but the whole run is thrown away.
            boolean containsUnfulfilledSpace = false;
            for (Tile tile : row) {
                if (tile.type == CellType.BLOCK) {
                    // A block ends the current run; the run is kept or dropped, then the run state
                    // is cleared for the next one.
                    if (word.length() >= 2 && !containsUnfulfilledSpace) {
                        words.add(word);
                    }
                    word = "";
                    containsUnfulfilledSpace = false;
                } else {
                    String letter = tile.text;
                    if (letter == null) {
                        containsUnfulfilledSpace = true;
                    } else {
                        word = Intrinsics.stringPlus(word, letter);
                    }
                }
            }
            // Handles the last run of the row, which is not closed by a block.
            if (word.length() >= 2 && !containsUnfulfilledSpace) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * Tells whether the card matches the solution letter of the question at from. It gives false
     * when from is null or no question is loaded.
     */
    public final boolean matchesCard(String cardCharacter, GridPoint from) {
        Intrinsics.checkNotNullParameter(cardCharacter, "cardCharacter");

        boolean result = false;
        if (from == null) {
            return false;
        }
        QuestionItem state = boardState.getValue();
        List<List<Cell>> list = state != null && state.grid != null ? state.grid.cells : null;
        if (list == null) {
            return false;
        }

        if (Intrinsics.areEqual(cardCharacter, list.get(from.row).get(from.column).text)) {
            result = true;
        }
        return result;
    }

    /**
     * Puts a card on the input tile at to; any other tile type leaves everything as it is. A null
     * from means the card comes from the hand; otherwise it is moved from the grid tile at from,
     * and the hand is not changed.
     */
    public final void placeCard(String cardCharacter, GridPoint from, GridPoint to) {
        Intrinsics.checkNotNullParameter(cardCharacter, "cardCharacter");
        Intrinsics.checkNotNullParameter(to, "tilePoint");

        List<List<Tile>> list = currentTableState;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
            throw null;
        }
        Tile tile = list.get(to.row).get(to.column);
        if (tile.type != CellType.INPUT) {
            return;
        }
        if (from == null) {
            // An empty target just takes the card, and the card leaves the hand; remove drops only
            // one entry, so with two "A" cards one "A" stays.
            if (!isMovable(to)) {
                List<List<Tile>> list2 = currentTableState;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
                    throw null;
                }
                list2.get(to.row).set(to.column, Tile.Companion.createInput(cardCharacter));

                getRemainCardCharacters().remove(cardCharacter);
            } else {
                // The target already holds a card, so the old card goes back to the hand and the
                // new one takes its place. The text is non-null here because a movable input tile
                // always has text.
                getRemainCardCharacters().remove(cardCharacter);

                List<List<Tile>> list2 = currentTableState;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
                    throw null;
                }
                String str = list2.get(to.row).get(to.column).text;
                Intrinsics.checkNotNull(str);
                getRemainCardCharacters().add(str);

                List<List<Tile>> list3 = currentTableState;
                if (list3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
                    throw null;
                }
                list3.get(to.row).set(to.column, Tile.Companion.createInput(cardCharacter));
            }
        } else {
            // Moving onto an occupied tile swaps the two cards: the source takes the target's old
            // letter, read before the target is overwritten.
            if (isMovable(to)) {
                List<List<Tile>> list3 = currentTableState;
                if (list3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
                    throw null;
                }
                Tile.TileCompanion tileCompanion = Tile.Companion;
                List<List<Tile>> list4 = currentTableState;
                if (list4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
                    throw null;
                }
                list3.get(from.row).set(from.column, tileCompanion.createInput(list4.get(to.row).get(to.column).text));

                List<List<Tile>> list5 = currentTableState;
                if (list5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
                    throw null;
                }
                list5.get(to.row).set(to.column, Tile.Companion.createInput(cardCharacter));
            } else {
                List<List<Tile>> list6 = currentTableState;
                if (list6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
                    throw null;
                }
                // Moving onto an empty tile leaves the source empty.
                list6.get(from.row).set(from.column, Tile.Companion.createInput(null));

                List<List<Tile>> list7 = currentTableState;
                if (list7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
                    throw null;
                }
                list7.get(to.row).set(to.column, Tile.Companion.createInput(cardCharacter));
            }
        }
        // Logs the new state after every change; this also runs collectWords, so the grid must
        // have at least one row.
        printBoard();
    }

    /**
     * Empties the tile at point and returns the given letter to the hand. The letter is not
     * checked against the tile's text, and point must be non-null.
     */
    public final void removeCard(String cardCharacter, GridPoint point) {
        Intrinsics.checkNotNullParameter(cardCharacter, "cardCharacter");

        List<List<Tile>> list = currentTableState;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
            throw null;
        }
        list.get(point.row).set(point.column, Tile.Companion.createInput(null));
        getRemainCardCharacters().add(cardCharacter);
        printBoard();
    }

    /**
     * Throws until deal has filled the hand.
     */
    public final List<String> getRemainCardCharacters() {
        List<String> list = remainCardCharacters;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remainCardCharacters");
            throw null;
        }
        return list;
    }

    public final void printBoard() {
        List<List<Tile>> list = currentTableState;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTableState");
            throw null;
        }
        for (List<Tile> list1 : list) {
            // Prints each row as one line, one character per tile, using TileLabelMapper.
            Logger.verbose(CollectionsKt.joinToString(list1, "", "", "", -1, "...", WordGridViewModel.TileLabelMapper.INSTANCE));
        }
        Logger.verbose(CollectionsKt.joinToString(getRemainCardCharacters(), ",", "", "", -1, "...", null));
        Logger.verbose(CollectionsKt.joinToString(collectWords(), ",", "", "", -1, "...", null));
    }

    /** Puts question questionId on the board, its input characters dealt as cards. */
    public final void loadQuestion(int questionId) {
        deal(QuestionItem.Companion.from(questionDao.getByIndex(questionId)));
    }

    /** Puts the daily puzzle of date on the board; the puzzles take turns, one a day. */
    public final void loadDailyQuestion(Date date) {
        // Reads the daily questions only once, on the first call, and blocks the calling thread
        // until the read ends; an interruption is rethrown as IllegalStateException.
        if (dailyQuestionDao.questions.isEmpty()) {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dailyQuestionDao.read(continuation));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Counts the days between the earliest challenge date and date; this count picks the
        // puzzle.
        int day = DateUtils.daysBetween(DateUtils.newCalendar(), date, DailyChallengeLimits.EARLIEST);
        List<QuestionItem> puzzles = dailyQuestionDao.questions;
        isFinished = true;
        this.date = date;
        // floorMod keeps the index between 0 and size minus 1 even for a negative count: with 7
        // puzzles, day 9 picks 2 and day -1 picks 6. An empty list would make this a division by
        // zero.
        deal(puzzles.get(Math.floorMod(day, puzzles.size())));
    }

    /** Every input tile starts empty, and its character becomes a card, the cards in random order. */
    private void deal(QuestionItem question) {
        List<List<Tile>> table = new ArrayList<>();
        List<String> cards = new ArrayList<>();
        for (List<Cell> row : question.grid.cells) {
            List<Tile> tiles = new ArrayList<>();
            for (Cell cell : row) {
                if (cell.type == CellType.INPUT) {
                    tiles.add(Tile.Companion.createInput(null));
                    cards.add(cell.text);
                } else {
                    // Block tiles lose any text, while other fixed types keep theirs as clues.
                    tiles.add(new Tile(cell.type == CellType.BLOCK ? null : cell.text, cell.type));
                }
            }
            table.add(tiles);
        }
        // The order of the hand is random on each load, so reloading a question deals the cards in
        // a new order.
        Collections.shuffle(cards);
        // The grid and hand are set before boardState changes, so observers of boardState already
        // find both ready. LiveData's setValue must run on the main thread.
        currentTableState = table;
        remainCardCharacters = cards;
        boardState.setValue(question);
    }

    public WordGridViewModel(DailyQuestionDao dailyQuestionDao, QuestionProgressDao questionDao,
                             WordDao wordDao, Preferences commonPreference, LocalNotificationManager localNotificationManager) {
        Intrinsics.checkNotNullParameter(dailyQuestionDao, "dailyQuestionDao");
        Intrinsics.checkNotNullParameter(questionDao, "questionDao");
        Intrinsics.checkNotNullParameter(wordDao, "wordDao");
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        Intrinsics.checkNotNullParameter(localNotificationManager, "localNotificationManager");
        this.dailyQuestionDao = dailyQuestionDao;
        this.questionDao = questionDao;
        this.wordDao = wordDao;
        this.commonPreference = commonPreference;
        this.localNotificationManager = localNotificationManager;
    }

    /**
     * Value holder for a finished numbered question; equality and hash cover the id, the word list
     * and the hint flag.
     */
    public static final class QuestionResult {
        public final List<String> words;
        public final int questionId;
        public final boolean isHintUsed;

        public QuestionResult(int questionId, List<String> words, boolean isHintUsed) {
            this.questionId = questionId;
            this.words = words;
            this.isHintUsed = isHintUsed;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof QuestionResult)) return false;
            QuestionResult rhs = (QuestionResult) other;
            if (questionId != rhs.questionId) return false;
            if (!Intrinsics.areEqual(this.words, rhs.words)) return false;
            return isHintUsed == rhs.isHintUsed;
        }

        /**
         * Combines the fields with the usual factor of 31; words must be non-null.
         */
        public int hashCode() {
            int result = questionId;
            result = 31 * result + words.hashCode();
            result = 31 * result + (isHintUsed ? 1 : 0);
            return result;
        }

        public String toString() {
            return "Result(questionId=" + questionId + ", words=" + words + ", isHintUsed=" + isHintUsed + ')';
        }
    }

    /**
     * Value holder for a finished daily challenge, keyed by its date rather than by an id.
     */
    public static final class DailyChallengeResult {
        public final Date date;
        public final List<String> words;
        public final boolean isHintUsed;

        public DailyChallengeResult(Date date, List<String> words, boolean isHintUsed) {
            this.date = date;
            this.words = words;
            this.isHintUsed = isHintUsed;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DailyChallengeResult)) return false;
            DailyChallengeResult rhs = (DailyChallengeResult) other;
            if (!Intrinsics.areEqual(this.date, rhs.date)) return false;
            if (!Intrinsics.areEqual(this.words, rhs.words)) return false;
            return isHintUsed == rhs.isHintUsed;
        }

        /**
         * date and words must be non-null here, unlike in equals, which compares nulls without
         * failing.
         */
        public int hashCode() {
            int result = date.hashCode();
            result = 31 * result + words.hashCode();
            result = 31 * result + (isHintUsed ? 1 : 0);
            return result;
        }

        public String toString() {
            return "DailyChallengeResult(date=" + date + ", words=" + words + ", isHintUsed=" + isHintUsed + ')';
        }
    }

    /**
     * Single shared mapper that printBoard passes to joinToString, so that each tile becomes a
     * one-character label.
     */
    public static final class TileLabelMapper extends Lambda implements Function1 {
        public static final WordGridViewModel.TileLabelMapper INSTANCE = new WordGridViewModel.TileLabelMapper();

        public TileLabelMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Tile tile = (Tile) obj;
            Intrinsics.checkNotNullParameter(tile, "tile");

            String str;
            // Blocks get one symbol, empty tiles another, and filled tiles show their letter.
            if (tile.type == CellType.BLOCK) {
                str = "\u25a0";
            } else {
                str = tile.text;
                if (str == null) {
                    str = "\u3000";
                }
            }
            return str;
        }
    }
}
