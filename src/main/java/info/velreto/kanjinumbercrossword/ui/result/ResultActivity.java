/*
 * Shows the outcome of a solved question or daily challenge. It reads the intent extras, builds a
 * ResultState from them and passes it to the ResultViewModel, then fills the word list. Each
 * view-model stream is wired to a ResultObserver of a given kind. The next and back buttons call
 * those same observers directly, so a click follows the same path as a view-model event.
 */
package info.velreto.kanjinumbercrossword.ui.result;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.question.observers.DailyChallengeProperty;
import app.question.observers.DateProperty;
import app.question.observers.HintUsedProperty;
import app.question.observers.QuestionIdProperty;
import app.question.observers.WordsProperty;
import app.ui.InterstitialManager;
import app.ui.WordAdapter;

import databinding.ActivityResultBinding;

import extras.IntentExtra;

import java.util.Arrays;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;

import livedata.EventObserver;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

import result.ResultObserver;
import result.ResultState;
import result.ResultViewModel;

import sound.SoundEffectPlayer;
import event.Event;

/** A solved question or daily puzzle: confetti, the words formed, trophies earned, and next or back. */
public final class ResultActivity extends AppCompatActivity {
    /** The intent extras this screen reads: [0] isDailyChallenge, [1] isHintUsed, [2] questionId, [3] date, [4] words. */
    public static final KProperty[] delegatedProperties = {
            DailyChallengeProperty.INSTANCE, HintUsedProperty.INSTANCE, QuestionIdProperty.INSTANCE, DateProperty.INSTANCE, WordsProperty.INSTANCE};

    /**
     * Each delegate is read through getValue with its entry in delegatedProperties, so the order
     * of that array must match the indexes used below. For example, 0 is the daily flag and 3 is
     * the date.
     */
    public final IntentExtra<Boolean> isDailyChallengeDelegate = new IntentExtra<>(false);
    public final IntentExtra<Boolean> hintUsedDelegate = new IntentExtra<>(false);
    public final IntentExtra<Integer> questionIdDelegate = new IntentExtra<>(0);
    public final IntentExtra<Long> dateDelegate = new IntentExtra<>(0L);
    public final IntentExtra<String[]> wordsDelegate = new IntentExtra<>(new String[0]);

    public ActivityResultBinding binding;
    /**
     * Injected lazily and synchronized, so Koin resolves it on first access, not when the activity
     * is built.
     */
    public final Lazy<InterstitialManager> adManager = KoinJavaComponent.inject(InterstitialManager.class, null, LazyThreadSafetyMode.SYNCHRONIZED, null);
    /**
     * Resolved as soon as the activity object is constructed, so Koin must already be started at
     * that point.
     */
    private final SoundEffectPlayer soundEffectPlayer = KoinJavaComponent.get(SoundEffectPlayer.class);
    private ResultViewModel viewModel;

    /**
     * Builds the model only on the first call, which captures the extras as they are at that
     * moment. Koin uses the state parameter only when it creates the model; an existing
     * activity-scoped model is returned as it is.
     */
    public ResultViewModel getViewModel() {
        if (viewModel == null) {
            // For example, a daily flag of true with date 0 gives Daily(Date(0), hint). A false
            // flag gives Normal(questionId, hint), with the id defaulting to 0.
            ResultState state = isDailyChallengeDelegate.getValue(this, delegatedProperties[0])
                    ? new ResultState.Daily(new Date(dateDelegate.getValue(this, delegatedProperties[3])), isHintUsed())
                    : new ResultState.Normal(questionIdDelegate.getValue(this, delegatedProperties[2]), isHintUsed());
            viewModel = ViewModelCompat.getViewModel(this, ResultViewModel.class, null, () -> DefinitionParametersKt.parametersOf(state));
        }
        return viewModel;
    }

    public SoundEffectPlayer getSoundEffectPlayer() {
        return soundEffectPlayer;
    }

    public boolean isHintUsed() {
        return hintUsedDelegate.getValue(this, delegatedProperties[1]);
    }

    public String[] getWords() {
        return wordsDelegate.getValue(this, delegatedProperties[4]);
    }

    /**
     * The raw cast lets a LiveData of any element type take an Object observer. The EventObserver
     * wrapper passes along only event content that has not been handled yet.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeEvents(LiveData<?> events, Observer<Object> observer) {
        ((LiveData) events).observe(this, new EventObserver<>(observer));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ResultViewModel viewModel = getViewModel();

        // A click on a word hands that word to kind 3 of ResultObserver; Unit is returned to meet
        // the Kotlin function type.
        WordAdapter wordAdapter = new WordAdapter(this, word -> {
            new ResultObserver(this, 3).onChanged(word);
            return Unit.INSTANCE;
        });
        wordAdapter.words = Arrays.asList(getWords());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(wordAdapter);

        // Every stream goes through EventObserver, so a value replayed to a recreated activity is
        // not acted on twice.
        observeEvents(viewModel.getConfettiShown(), new ResultObserver(this, 0));
        observeEvents(viewModel.getNavigateQuestion(), new ResultObserver(this, 1));
        // Normal and daily results share kind 4, so both are handled by the same observer code.
        observeEvents(viewModel.getNormalResult(), new ResultObserver(this, 4));
        observeEvents(viewModel.getDailyResult(), new ResultObserver(this, 4));
        observeEvents(viewModel.getCheerSoundEvent(), new ResultObserver(this, 5));
        observeEvents(viewModel.getAdRequired(), new ResultObserver(this, 8));
        observeEvents(viewModel.getAchievedList(), new ResultObserver(this, 9));

        // Visibility is decided once, here; it is not updated if the next question changes later.
        binding.nextButton.setVisibility(viewModel.getNextQuestion() == null ? View.GONE : View.VISIBLE);
        binding.nextButton.setOnClickListener(view -> {
            new ResultObserver(this, 6).onChanged(Unit.INSTANCE);
            // Posting the next question's index here reaches the kind 1 observer registered above,
            // which means navigation goes through the same route as a model-driven event.
            if (viewModel.getNextQuestion() != null) {
                viewModel.getNavigateQuestion().setValue(new Event<>(viewModel.getNextQuestion().index));
            }
        });
        // Kind 7 always runs before kind 2 on a back click.
        binding.backButton.setOnClickListener(view -> {
            new ResultObserver(this, 7).onChanged(Unit.INSTANCE);
            new ResultObserver(this, 2).onChanged(Unit.INSTANCE);
        });
    }
}
