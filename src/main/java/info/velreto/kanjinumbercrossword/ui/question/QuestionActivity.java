/*
 * Builds a crossword board at runtime: one tile and one hidden flash overlay per grid cell, then a
 * tray of draggable cards, every view placed by margins inside the play area. The view model owns
 * the puzzle; the activity loads it only on first creation, mirrors its LiveData flags onto
 * dialogs and card touch, and answers its one-shot events with sounds, flashes, card returns or
 * the move to the result screen. cardViews and homeBounds are filled together, so index i in one
 * always matches index i in the other.
 */
package info.velreto.kanjinumbercrossword.ui.question;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.question.observers.CardDropAction;
import app.question.observers.CardRestoreListener;
import app.question.observers.DateProperty;
import app.question.observers.HintUsedProperty;
import app.question.observers.QuestionAnimatorListener;
import app.question.observers.QuestionClickListener;
import app.question.observers.QuestionIdProperty;
import app.question.observers.Tile;
import app.question.observers.TileFlashCoroutineKt;
import app.question.observers.ViewAnimationUpdateListener;
import app.question.observers.WordGridViewModel;
import app.question.observers.WordsProperty;

import dailychallenge.calendar.DailyChallengeProperty;
import dailychallenge.calendar.QuestionDateProperty;

import databinding.ActivityQuestionBinding;

import enums.CellType;

import extras.IntentExtra;
import extras.IntentExtras;

import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import info.velreto.kanjinumbercrossword.ui.view.TileFlashView;
import info.velreto.kanjinumbercrossword.ui.view.TileView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import livedata.EventObserver;

import model.Bounds;
import model.Cell;
import model.GridPoint;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import result.FromResultExtra;

import sound.SoundEffectPlayer;

import ui.courses.handlers.QuestionIdReference;


/**
 * One puzzle: the grid of tiles, the tray of cards to drag onto it, the hint, and the way to the
 * result once every word is right.
 */
public final class QuestionActivity extends AppCompatActivity {
    /** The intent extras this screen reads: [0] isDailyChallenge, [1] questionId, [2] date, [3] isFromResult. */
    public static final KProperty[] delegatedProperties = {
            DailyChallengeProperty.INSTANCE, QuestionIdReference.instance, QuestionDateProperty.INSTANCE, FromResultExtra.INSTANCE};

    /**
     * These defaults apply when an extra is absent: not a daily challenge, question 0, no date,
     * not reached from the result screen.
     */
    public final IntentExtra<Boolean> dailyChallengeExtra = new IntentExtra<>(false);
    public final IntentExtra<Integer> questionIdExtra = new IntentExtra<>(0);
    public final IntentExtra<Date> dateExtra = new IntentExtra<>(null);
    public final IntentExtra<Boolean> fromResultExtra = new IntentExtra<>(false);

    public ActivityQuestionBinding binding;
    /**
     * Filled row by row in grid order by buildBoard, one tile view and then its flash view per
     * cell, so tileViews and tileFlashViews pair up by index.
     */
    public final List<TileView> tileViews = new ArrayList<>();
    public final List<TileFlashView> tileFlashViews = new ArrayList<>();
    public final List<CardView> cardViews = new ArrayList<>();
    /** Where each card waits in the tray, in the order of cardViews. */
    private final List<Bounds> homeBounds = new ArrayList<>();
    private WordGridViewModel viewModel;
    /**
     * Resolved at construction, so Koin must be running before the activity is created.
     */
    private final SoundEffectPlayer soundEffectPlayer = KoinJavaComponent.get(SoundEffectPlayer.class);

    public WordGridViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelCompat.getViewModel(this, WordGridViewModel.class);
        }
        return viewModel;
    }

    public SoundEffectPlayer getSoundEffectPlayer() {
        return soundEffectPlayer;
    }

    public int getQuestionId() {
        return questionIdExtra.getValue(this, delegatedProperties[1]);
    }

    public boolean isFromResult() {
        return fromResultExtra.getValue(this, delegatedProperties[3]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        WordGridViewModel viewModel = getViewModel();
        // A view model that outlives a configuration change already holds a board with the
        // player's moves, and reloading it would wipe them.
        if (viewModel.boardState.getValue() == null) {
            loadQuestion(viewModel);
        }
        // The views are always rebuilt, since a new activity has none; buildBoard reads the
        // boardState set just above, so it must come after loading.
        buildBoard(viewModel);
        // Observers are attached last, once cardViews is full, because several of them loop over
        // the cards.
        observe(viewModel);

        binding.tutorialHintCloseButton.setOnClickListener(new QuestionClickListener(this, 0));
        binding.hintButton.setOnClickListener(new QuestionClickListener(this, 1));
        binding.hintDialogConfirmButton.setOnClickListener(new QuestionClickListener(this, 2));
        // Cancelling clears all three flags: the observers below re-enable the hint button and
        // restore card touch.
        binding.hintDialogCancelButton.setOnClickListener(view -> {
            viewModel.isHintDialogVisible.setValue(false);
            viewModel.hintButtonUsed.setValue(false);
            viewModel.isBlocked.setValue(false);
        });

        // Counts from 0 to 100 over 600 ms and reports each step and its end to listener classes
        // that hold the activity.
        ValueAnimator progress = ValueAnimator.ofInt(0, 100);
        progress.setDuration(600);
        progress.addUpdateListener(new ViewAnimationUpdateListener(this));
        progress.addListener(new QuestionAnimatorListener(this));
        progress.start();
    }

    /** Puts the question, or the day's puzzle, on the board with every card still in the tray. */
    private void loadQuestion(WordGridViewModel viewModel) {
        // With the daily challenge flag set, the date extra picks the puzzle and the question id
        // is never read; otherwise only the id is used.
        if (dailyChallengeExtra.getValue(this, delegatedProperties[0])) {
            viewModel.loadDailyQuestion(dateExtra.getValue(this, delegatedProperties[2]));
        } else {
            viewModel.loadQuestion(getQuestionId());
        }
        // The tutorial hint starts visible only for players who have not yet watched the tutorial.
        viewModel.isHintVisible.setValue(!viewModel.commonPreference.isTutorialWatched());
    }

    private int px(int dp) {
        // Rounds to the nearest pixel: 56 dp at density 2.625 gives 147 px, and 48 dp gives 126.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void buildBoard(WordGridViewModel viewModel) {
        // Tiles are 8 dp larger than cards, which leaves a 4 dp gap on each side of a centred
        // card.
        int tileSize = px(56);
        int cardSize = px(48);
        int left = px(16);
        int top = px(64);
        // boardState must already be set, which onCreate ensures by loading first.
        List<List<Cell>> cells = viewModel.boardState.getValue().grid.cells;
        for (List<Cell> row : cells) {
            for (Cell cell : row) {
                // The position comes from the cell's own row and column, not from its place in the
                // list: at density 2, cell row 1, column 3 sits at x = 32 + 3 * 112 = 368 and y =
                // 128 + 1 * 112 = 240.
                int x = left + cell.column * tileSize;
                int y = top + cell.row * tileSize;
                GridPoint point = new GridPoint(cell.row, cell.column);
                TileView tileView = new TileView(this, null);
                // Block tiles carry no text; all other cells keep theirs.
                tileView.setTile(new TileView.Tile(cell.type, point, cell.type == CellType.BLOCK ? null : cell.text));
                binding.playArea.addView(tileView, at(x, y, tileSize));
                tileViews.add(tileView);
                // Added after its tile, the flash overlay draws on top of it; alpha 0 hides it
                // until the correct-answer flash animates it.
                TileFlashView flashView = new TileFlashView(this, null);
                flashView.setPoint(point);
                flashView.setBackgroundResource(R.drawable.tile_flash);
                flashView.setAlpha(0f);
                binding.playArea.addView(flashView, at(x, y, tileSize));
                tileFlashViews.add(flashView);
            }
        }
        // The tray starts 24 dp below the last grid row: at density 2 with 6 rows that is 128 +
        // 672 + 48 = 848.
        int trayTop = top + cells.size() * tileSize + px(24);
        // After a recreation the cards already on tiles follow the tray's, each keeping a tray slot.
        List<String> characters = new ArrayList<>(viewModel.getRemainCardCharacters());
        // Padded with nulls for the tray cards so that index i matches characters index i; the
        // loop below then appends a character and a tile to both lists together.
        List<TileView> placedTiles = new ArrayList<>(Collections.nCopies(characters.size(), null));
        for (TileView tileView : tileViews) {
            GridPoint point = tileView.getTile().point;
            // currentTableState, not the initial grid, tells which input tiles hold a card right
            // now.
            Tile tile = viewModel.currentTableState.get(point.row).get(point.column);
            // Only input tiles with a character count as placed, so fixed characters and blocks
            // never become cards.
            if (tile.type == CellType.INPUT && tile.text != null) {
                characters.add(tile.text);
                placedTiles.add(tileView);
            }
        }
        for (int i = 0; i < characters.size(); i++) {
            // Five cards per row, each centred in a tile-sized slot: at density 2, card 7 lands in
            // column 2 of row 1, at x = 32 + 224 + 8 = 264 and y = trayTop + 112.
            int x = left + (i % 5) * tileSize + (tileSize - cardSize) / 2;
            int y = trayTop + (i / 5) * tileSize;
            // Inflated with the play area as parent for its layout params but not attached;
            // addView below attaches it.
            CardView card = (CardView) getLayoutInflater().inflate(R.layout.card, binding.playArea, false);
            card.setCharacter(characters.get(i));
            ((TextView) card.findViewById(R.id.text)).setText(characters.get(i));
            // Each card reports its drop through its own action, bound to this activity and that
            // card.
            card.setOnTouchUp((Function0) new CardDropAction(this, card));
            binding.playArea.addView(card, at(x, y, cardSize));
            cardViews.add(card);
            // Every card, even one restored onto a tile, keeps a tray slot, so returnCards can
            // send it home.
            homeBounds.add(new Bounds(x, y, x + cardSize, y + cardSize));
            TileView placed = placedTiles.get(i);
            if (placed != null) {
                // A restored card's correctness is recomputed from its character and its tile
                // rather than restored.
                card.setCorrectPoint(viewModel.matchesCard(card.getCharacter(), placed.getTile().point));
                // The tile has its bounds once the play area is laid out.
                binding.playArea.post(() -> card.attachToTile(placed));
            }
        }
        // Added after the loop, so on every layout each card receives the play area's current size
        // as the bound for its drag.
        binding.playArea.addOnLayoutChangeListener((view, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            for (CardView card : cardViews) {
                card.setDragAreaWidth(r - l);
                card.setDragAreaHeight(b - t);
            }
        });
    }

    /**
     * The position is expressed as start and top margins, the same two properties that returnCards
     * animates.
     */
    private static FrameLayout.LayoutParams at(int x, int y, int size) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.setMarginStart(x);
        params.topMargin = y;
        return params;
    }

    private void observe(WordGridViewModel viewModel) {
        viewModel.isHintVisible.observe(this, visible -> binding.tutorialHint.setVisibility(visible ? View.VISIBLE : View.GONE));
        viewModel.isHintDialogVisible.observe(this, visible -> binding.hintDialog.setVisibility(visible ? View.VISIBLE : View.GONE));
        // Once the hint is used the button stays disabled until the cancel path clears the flag.
        viewModel.hintButtonUsed.observe(this, used -> binding.hintButton.setEnabled(!used));
        viewModel.isReady.observe(this, ready -> {
            if (ready) {
                binding.progressLayout.root.setVisibility(View.GONE);
            }
        });
        viewModel.isBlocked.observe(this, blocked -> {
            for (CardView card : cardViews) {
                // Each card is its own touch listener, so blocking removes it and unblocking puts
                // it back.
                card.setOnTouchListener(blocked ? null : card);
            }
        });
        // The event only raises the dialog flag; the observer for that flag above shows the
        // dialog.
        viewModel.showHintDialogEvent.observe(this, new EventObserver<>(unit -> viewModel.isHintDialogVisible.setValue(true)));
        viewModel.hintEvent.observe(this, new EventObserver<>(unit -> {
            // Colours the placed cards, then re-enables card touch.
            showCorrectCards();
            viewModel.isBlocked.setValue(false);
        }));
        viewModel.correctEvent.observe(this, new EventObserver<>(unit -> {
            soundEffectPlayer.play(R.raw.decision5);
            // One coroutine per flash view, so all tiles flash together; the lifecycle scope
            // cancels them if the activity is destroyed.
            for (TileFlashView flashView : tileFlashViews) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> TileFlashCoroutineKt.tileFlashCoroutine(flashView, this, continuation));
            }
        }));
        viewModel.incorrectEvent.observe(this, new EventObserver<>(unit -> soundEffectPlayer.play(R.raw.incorrect2)));
        viewModel.returnCardsEvent.observe(this, new EventObserver<>(unit -> returnCards()));
        viewModel.questionResult.observe(this, new EventObserver<>(result -> {
            WordGridViewModel.QuestionResult answer = (WordGridViewModel.QuestionResult) result;
            Intent intent = new Intent(this, ResultActivity.class);
            // The result screen gets the question id here; the words and the hint flag are added
            // by openResult.
            IntentExtras.putExtra(intent, QuestionIdProperty.INSTANCE, answer.questionId);
            openResult(intent, answer.words, answer.isHintUsed);
        }));
        viewModel.dailyChallengeResult.observe(this, new EventObserver<>(result -> {
            WordGridViewModel.DailyChallengeResult answer = (WordGridViewModel.DailyChallengeResult) result;
            Intent intent = new Intent(this, ResultActivity.class);
            IntentExtras.putBoolean(intent, app.question.observers.DailyChallengeProperty.INSTANCE, true);
            // The date goes as epoch milliseconds under DateProperty's name rather than through
            // IntentExtras.
            intent.putExtra(DateProperty.INSTANCE.getName(), answer.date.getTime());
            openResult(intent, answer.words, answer.isHintUsed);
        }));
    }

    private void openResult(Intent intent, List<String> words, boolean hintUsed) {
        IntentExtras.putBoolean(intent, HintUsedProperty.INSTANCE, hintUsed);
        // The words are sent as a String array.
        intent.putExtra(WordsProperty.INSTANCE.getName(), words.toArray(new String[0]));
        startActivity(intent);
        // Finishing removes this puzzle instance, so it is not returned to after the result
        // screen.
        finish();
    }

    /** The hint: cards on their own tiles turn green, the other placed cards red. */
    private void showCorrectCards() {
        for (CardView card : cardViews) {
            // Cards still in the tray have no current point and keep their colour.
            if (card.getCurrentPoint() != null) {
                int color = card.getCorrectPoint() ? R.color.card_text_correct : R.color.card_text_wrong;
                ((TextView) card.findViewById(R.id.text)).setTextColor(ContextCompat.getColor(this, color));
            }
        }
    }

    /** After a wrong answer every placed card glides back to the tray, where its drop takes it off the board. */
    private void returnCards() {
        // Index i also selects homeBounds, which buildBoard filled in step with cardViews.
        for (int i = 0; i < cardViews.size(); i++) {
            CardView card = cardViews.get(i);
            // Cards already in the tray are left where they are.
            if (card.getCurrentPoint() == null) {
                continue;
            }
            Bounds home = homeBounds.get(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
            // Animates both margins at once from the card's current spot to its tray slot; for
            // example, card 7 goes from marginStart 368 to 264 and from topMargin 240 to 960 over
            // 300 ms.
            ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                    PropertyValuesHolder.ofInt("marginStart", params.getMarginStart(), home.left),
                    PropertyValuesHolder.ofInt("topMargin", params.topMargin, home.top));
            animator.setDuration(300);
            animator.addUpdateListener(new ViewAnimationUpdateListener(card));
            animator.addListener(new CardRestoreListener(card, home));
            animator.start();
        }
    }
}
