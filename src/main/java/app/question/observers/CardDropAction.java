/*
 * Handles a card being released over the board. It checks whether the card overlaps any tile and
 * picks the nearest tile. It then moves the card there, swaps it with the card already on that
 * spot, or takes it off the board, updating the view model before the card views. Once every card
 * has a board position, it checks the answer and launches either the rejected or the accepted task
 * in the view model's coroutine scope.
 */
package app.question.observers;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import enums.CellType;
import extensions.Views;
import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.question.CardView;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;
import info.velreto.kanjinumbercrossword.ui.view.TileView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import model.Bounds;
import model.GridPoint;
import sound.SoundEffectPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.NoSuchElementException;

/**
 * Takes no arguments. All input comes from the captured activity and card, and from the card's
 * layout as it stands at the moment invoke is called.
 */
public final class CardDropAction extends Lambda implements Function0 {
    public final CardView cardView;
    public final QuestionActivity activity;

    public CardDropAction(QuestionActivity activity, CardView cardView) {
        super(0);
        this.cardView = cardView;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        QuestionActivity qa = this.activity;
        CardView cv = this.cardView;
        CellType cellType = CellType.INPUT;

        // カードがいずれかのタイルに重なっているか
        boolean collision = false;
        // The overlap test uses inclusive edges, so a card that only touches a tile's edge still
        // counts as being on the board; the loop stops at the first hit.
        for (TileView element : qa.tileViews) {
            if (element.getLeft() <= cv.getRight() && cv.getX() <= element.getRight()
                    && element.getTop() <= cv.getBottom() && cv.getTop() <= element.getBottom()) {
                collision = true;
                break;
            }
        }

        if (collision) {
            // カードの位置に最も近いタイルを探す（入力マスは中心寄りで測る）
            Bounds bounds = Views.toBounds(cv);
            TileView baseTileView = null;
            int minDistance = 0;
            for (TileView tileView : qa.tileViews) {
                // Distance is the Manhattan distance between top-left corners, with half the tile
                // width taken off each axis for input tiles, so they win over nearby non-input
                // tiles. With width 100, dx 30 and dy 40, an input tile scores (30-50)+(40-50) =
                // -30 and a non-input tile scores 70. Scores can be negative, and on a tie the
                // earlier tile in the list is kept because the comparison is strict.
                int offset = tileView.getTile().type == cellType ? tileView.getWidth() / 2 : 0;
                int distance = Math.abs(tileView.getLeft() - bounds.left) - offset
                        + (Math.abs(tileView.getTop() - bounds.top) - offset);
                if (baseTileView == null || minDistance > distance) {
                    baseTileView = tileView;
                    minDistance = distance;
                }
            }

            if (baseTileView != null) {
                TileView droppedTileView = baseTileView;
                // The nearest tile may not be an input tile; in that case the card leaves the
                // board even though it overlapped a tile.
                if (droppedTileView.getTile().type == cellType) {
                    boolean movable = qa.getViewModel().isMovable(droppedTileView.getTile().point);
                    if (movable) {
                        // The view model is told of the move from the card's old point, which is
                        // null when the card came from off the board, before any view is changed.
                        qa.getViewModel().placeCard(cv.getCharacter(), cv.getCurrentPoint(), droppedTileView.getTile().point);
                        qa.getSoundEffectPlayer().play(R.raw.card_put1, 0.2f);

                        // 置いた先にあるカードと入れ替える
                        CardView other = null;
                        // Finds the first card, in list order, whose point is the destination; if
                        // no card is there, NoSuchElementException is thrown.
                        for (CardView it : qa.cardViews) {
                            GridPoint point = it.getCurrentPoint();
                            if (point != null && point.isSame(droppedTileView.getTile().point)) {
                                other = it;
                                break;
                            }
                        }
                        if (other == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }

                        cv.swapWith(other);
                        // After the swap both cards stand on new points, so the correct-position
                        // flag is recomputed for each of them.
                        cv.setCorrectPoint(qa.getViewModel().matchesCard(cv.getCharacter(), cv.getCurrentPoint()));
                        other.setCorrectPoint(qa.getViewModel().matchesCard(other.getCharacter(), other.getCurrentPoint()));
                    } else {
                        qa.getViewModel().placeCard(cv.getCharacter(), cv.getCurrentPoint(), droppedTileView.getTile().point);
                        qa.getSoundEffectPlayer().play(R.raw.card_put1, 0.2f);
                        // With nothing to swap, the card is attached to the tile and only its own
                        // flag is recomputed.
                        cv.attachToTile(droppedTileView);
                        cv.setCorrectPoint(qa.getViewModel().matchesCard(cv.getCharacter(), cv.getCurrentPoint()));
                    }
                } else {
                    takeOffBoard(qa, cv);
                }
            }
        } else {
            takeOffBoard(qa, cv);
        }

        // すべてのカードが盤面に置かれているか
        boolean allPlaced = true;
        // A null current point marks a card that is off the board; one such card is enough to skip
        // answer checking entirely.
        for (CardView element : qa.cardViews) {
            if (element.getCurrentPoint() == null) {
                allPlaced = false;
                break;
            }
        }

        if (allPlaced) {
            WordGridViewModel viewModel = qa.getViewModel();

            // できた単語がすべて辞書にあるか
            boolean allWordsValid = true;
            // Every word built on the board must equal an entry in the dictionary list, found by
            // linear search. The list is loaded when it is found empty, and that check repeats for
            // each word.
            for (String it : viewModel.collectWords()) {
                if (viewModel.wordDao.words.isEmpty()) {
                    viewModel.wordDao.load();
                }
                String found = null;
                for (String word : viewModel.wordDao.words) {
                    if (Intrinsics.areEqual(word, it)) {
                        found = word;
                        break;
                    }
                }
                if (found == null) {
                    allWordsValid = false;
                    break;
                }
            }

            // If any word is missing from the dictionary, the answer can still pass when every
            // card sits on the tile whose stored character equals its own.
            if (!allWordsValid) {
                // すべてのカードが正解のマスに置かれているか
                boolean allCorrect = true;
                for (CardView it : qa.cardViews) {
                    TileView tileView = null;
                    for (TileView candidate : qa.tileViews) {
                        // Each placed card must map to a tile with the same point; otherwise
                        // NoSuchElementException is thrown.
                        if (candidate.getTile().point.isSame(it.getCurrentPoint())) {
                            tileView = candidate;
                            break;
                        }
                    }
                    if (tileView == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    if (!Intrinsics.areEqual(tileView.getTile().character, it.getCharacter())) {
                        allCorrect = false;
                        break;
                    }
                }

                if (!allCorrect) {
                    WordGridViewModel rejectedViewModel = qa.getViewModel();
                    // Returns right after launching so the accepted task below is not launched as
                    // well.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(rejectedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnswerRejectedTask(rejectedViewModel, null));
                    return Unit.INSTANCE;
                }
            }

            // Reached when all words are in the dictionary, or when every card matches its tile's
            // character.
            WordGridViewModel acceptedViewModel = qa.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(acceptedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnswerAcceptedTask(acceptedViewModel, null));
        }

        return Unit.INSTANCE;
    }

    // カードを盤面から外す
    private static void takeOffBoard(QuestionActivity qa, CardView cv) {
        // The view model is told to remove the card only when it had a point, so calling this for
        // a card already off the board just clears its point again.
        if (cv.getCurrentPoint() != null) {
            WordGridViewModel viewModel = qa.getViewModel();
            String character = cv.getCharacter();
            GridPoint currentPoint = cv.getCurrentPoint();
            viewModel.removeCard(character, currentPoint);
        }
        cv.setCurrentPoint(null);
    }

}
