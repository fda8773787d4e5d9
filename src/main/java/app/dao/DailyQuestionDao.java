/*
 * Loads the daily challenge puzzles from the asset daily_challenge_questions.tsv into the public
 * questions list. read runs the parsing on the IO dispatcher. From each line it takes the second
 * tab-separated field, cuts it into rows at the two-character text backslash-n, and cuts each row
 * into cells at commas. Each cell becomes a CellDto and then a Cell that carries its row and
 * column index. The finished QuestionItem list replaces questions only after every line parses, so
 * questions stays empty, or keeps its earlier value, until a read call completes. A malformed line
 * makes read throw instead.
 */
package app.dao;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;

import enums.CellType;
import enums.QuestionStatus;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import info.velreto.kanjinumbercrossword.ui.common.dto.CellDto;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.QuestionItem;
import model.Cell;
import model.Grid;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DailyQuestionDao {
    /**
     * Starts as an empty list and is replaced as a whole, never appended to, when read finishes.
     */
    public List<QuestionItem> questions;
    public final Context context;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public DailyQuestionDao(Context context) {
        this.context = context;
        questions = new ArrayList<>();
    }

    /**
     * デイリーチャレンジの問題を読み込む（TSVファイルから読み込む）
     */
    public final Object read(kotlin.coroutines.Continuation<? super Unit> $completion) {
        // Holds the parsing as a coroutine body; invokeSuspend does all the work in one pass
        // without any suspension point.
        final class ReadTask extends SuspendLambda implements Function2<Object, Object, Object> {
            ReadTask(kotlin.coroutines.Continuation<?> completion) {
                super(2, (kotlin.coroutines.Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                ReadTask task = new ReadTask((kotlin.coroutines.Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ReadTask((kotlin.coroutines.Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                try {
                    ResultKt.throwOnFailure($result);
                    DailyQuestionDao dao = DailyQuestionDao.this;
                    ArrayList<List<List<CellDto>>> questionRows = new ArrayList<>();
                    // Failures from opening or reading the asset propagate out of read through
                    // rethrow.
                    InputStream stream = dao.context.getAssets().open("daily_challenge_questions.tsv");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader reader = new InputStreamReader(stream, charset);
                    List<String> lines;
                    // closeFinally closes the reader, and with it the stream, both when readLines
                    // succeeds and when it throws; in the failing case the read error is the one
                    // rethrown.
                    try {
                        lines = TextStreamsKt.readLines(reader);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(reader, e);
                        }
                    }
                    CloseableKt.closeFinally(reader, null);
                    for (String line : lines) {
                        // Only field 1 of each line is used, so a line without a tab, an empty
                        // line included, throws at get(1). The Java literal "\\n" is a backslash
                        // followed by n, so rows are split at that text, not at real line breaks.
                        Iterable rowTexts = StringsKt.split((CharSequence) StringsKt.split(line, new String[]{"\t"}, false, 0)
                                .get(1), new String[]{"\\n"}, false, 0);
                        // collectionSizeOrDefault gives the collection's size, or 10 when the
                        // input is not a Collection, and serves only as an initial capacity.
                        int rowCount = CollectionsKt.collectionSizeOrDefault(rowTexts, 10);
                        ArrayList<List<CellDto>> rows = new ArrayList<>(rowCount);
                        for (String rowText : (Iterable<String>) rowTexts) {
                            Iterable cellTexts = StringsKt.split(rowText, new String[]{","}, false, 0);
                            int cellCount = CollectionsKt.collectionSizeOrDefault(cellTexts, 10);
                            ArrayList<CellDto> cells = new ArrayList<>(cellCount);
                            for (String cellText : (Iterable<String>) cellTexts) {
                                // 先頭の文字が0ならブロック、1なら固定文字、それ以外なら入力欄
                                char kind = cellText.charAt(0);
                                CellDto dto;
                                // Worked example: the cell texts 0, 1A and 9B become (null, 0),
                                // (A, 1) and (B, 2). Only a leading 0 or 1 is special; any other
                                // first character means an input cell.
                                if (kind == '0') {
                                    dto = new CellDto(null, 0);
                                } else if (kind == '1') {
                                    // Fixed and input cells take exactly the second character as
                                    // text and ignore the rest. A one-character text such as 1
                                    // throws here, and an empty cell text already throws at
                                    // charAt(0).
                                    String text = String.valueOf(cellText.charAt(1));
                                    dto = new CellDto(text, 1);
                                } else {
                                    String text = String.valueOf(cellText.charAt(1));
                                    dto = new CellDto(text, 2);
                                }
                                cells.add(dto);
                            }
                            rows.add(cells);
                        }
                        questionRows.add(rows);
                    }
                    // The second pass turns each CellDto grid into Cell objects that carry their
                    // position.
                    int questionCount = CollectionsKt.collectionSizeOrDefault(questionRows, 10);
                    ArrayList<QuestionItem> items = new ArrayList<>(questionCount);
                    Iterator<List<List<CellDto>>> iterator = questionRows.iterator();
                    while (iterator.hasNext()) {
                        List<List<CellDto>> rows = iterator.next();
                        int rowCount = CollectionsKt.collectionSizeOrDefault(rows, 10);
                        ArrayList<List<Cell>> gridRows = new ArrayList<>(rowCount);
                        int rowIndex = 0;
                        for (List<CellDto> row : rows) {
                            // Indexes are counted by hand; the negative check catches an int
                            // overflow after more than Integer.MAX_VALUE entries.
                            int nextRowIndex = rowIndex + 1;
                            if (rowIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            int cellCount = CollectionsKt.collectionSizeOrDefault(row, 10);
                            ArrayList<Cell> cells = new ArrayList<>(cellCount);
                            // columnIndex restarts at 0 for each row. The field 0,1A\n2B (written
                            // with a literal backslash-n) gives row 0 with cells (0,0) BLOCK and
                            // (0,1) FIX_CHARACTER A, and row 1 with (1,0) INPUT B.
                            int columnIndex = 0;
                            for (CellDto dto : row) {
                                int nextColumnIndex = columnIndex + 1;
                                if (columnIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Type 0 gives a BLOCK with empty text, 1 a FIX_CHARACTER and any
                                // other value an INPUT. The last two need non-null text, which the
                                // first pass always supplies for types 1 and 2.
                                int type = dto.type;
                                Cell cell;
                                if (type != 0) {
                                    if (type != 1) {
                                        String text = dto.text;
                                        Intrinsics.checkNotNull(text);
                                        cell = new Cell(rowIndex, columnIndex, text, CellType.INPUT);
                                    } else {
                                        String text = dto.text;
                                        Intrinsics.checkNotNull(text);
                                        cell = new Cell(rowIndex, columnIndex, text, CellType.FIX_CHARACTER);
                                    }
                                } else {
                                    cell = new Cell(rowIndex, columnIndex, "", CellType.BLOCK);
                                }
                                cells.add(cell);
                                columnIndex = nextColumnIndex;
                            }
                            gridRows.add(cells);
                            rowIndex = nextRowIndex;
                        }
                        Grid grid = new Grid(gridRows);
                        // Apart from the grid, every item gets the same fixed values, -1, 1,
                        // UNANSWERED and -1; nothing else from the file is kept.
                        items.add(new QuestionItem(-1, 1, grid, QuestionStatus.UNANSWERED, -1));
                    }
                    // Assigned only after every line has parsed, so a failing read leaves the
                    // earlier list in place.
                    dao.questions = items;
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // 検査例外をそのまま投げ直す
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The unchecked cast lets a checked exception leave invokeSuspend without a throws clause.
                throw (T) thrown;
            }
        }
        // withContext runs the task on Dispatchers.IO and resumes the caller's continuation once
        // it finishes.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new ReadTask(null), $completion);
        // If the work is still pending, the suspension marker goes back to the caller. Otherwise
        // read ends with Unit.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
