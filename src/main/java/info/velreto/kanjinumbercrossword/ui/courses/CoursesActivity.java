/*
 * Lists every question in a five-column grid, with counts, a next button, and dialogs and ads
 * driven by view model events. Taps on unlocked and locked questions go to separate functions
 * bound to the view model. Each LiveData has an observer told apart by index, with the one-shot
 * streams wrapped in EventObserver. Every resume, including the first, launches
 * coursesOnResumeCoroutine for the view model in the activity's lifecycle scope.
 */
package info.velreto.kanjinumbercrossword.ui.courses;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.CourseAdapter;

import databinding.ActivityCoursesBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import livedata.EventObserver;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import sound.SoundEffectPlayer;

import ui.courses.handlers.ClickHandler;
import ui.courses.handlers.CoursesObserver;
import ui.courses.handlers.CoursesOnResumeCoroutineKt;
import ui.courses.handlers.CoursesViewModel;
import ui.courses.handlers.LockedQuestionFunction;
import ui.courses.handlers.UnlockedQuestionFunction;

/** Every question, locked or open, with the cleared count and the way back to the latest one. */
public final class CoursesActivity extends AppCompatActivity {
    public ActivityCoursesBinding binding;
    public CourseAdapter recyclerAdapter;
    private CoursesViewModel viewModel;
    /**
     * Resolved at construction, so Koin must be running before the activity is created.
     */
    private final SoundEffectPlayer soundEffectPlayer = KoinJavaComponent.get(SoundEffectPlayer.class);

    /**
     * Cached, so onCreate and onResume share one instance.
     */
    public CoursesViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelCompat.getViewModel(this, CoursesViewModel.class);
        }
        return viewModel;
    }

    public SoundEffectPlayer getSoundEffectPlayer() {
        return soundEffectPlayer;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoursesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        CoursesViewModel viewModel = getViewModel();

        // Both click functions hold the view model, not the activity, so a tap on a question goes
        // straight to the view model.
        recyclerAdapter = new CourseAdapter(this, (Function1) new UnlockedQuestionFunction(viewModel), (Function1) new LockedQuestionFunction(viewModel));
        // Five questions per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.setAdapter(recyclerAdapter);
        binding.nextButton.setOnClickListener(new ClickHandler(this));

        // Indexes 0 to 2 observe plain state; 3 to 7 observe one-shot events and are wrapped in
        // EventObserver.
        viewModel.courseCounts.observe(this, new CoursesObserver(this, 0));
        viewModel.nextButtonVisible.observe(this, new CoursesObserver(this, 1));
        viewModel.questions.observe(this, new CoursesObserver(this, 2));
        viewModel.questionClicks.observe(this, new EventObserver<>(new CoursesObserver(this, 3)));
        viewModel.lockedClicks.observe(this, new EventObserver<>(new CoursesObserver(this, 4)));
        viewModel.reviewDialogEvents.observe(this, new EventObserver<>(new CoursesObserver(this, 5)));
        viewModel.openStoreEvents.observe(this, new EventObserver<>(new CoursesObserver(this, 6)));
        viewModel.adRequests.observe(this, new EventObserver<>(new CoursesObserver(this, 7)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoursesViewModel viewModel = getViewModel();
        // The lifecycle scope cancels this coroutine when the activity is destroyed; onResume
        // starts a new one every time the screen comes back.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CoursesOnResumeCoroutineKt.coursesOnResumeCoroutine(viewModel, continuation));
    }
}
