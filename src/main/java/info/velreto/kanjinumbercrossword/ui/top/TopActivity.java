/*
 * The start screen. Its TopViewModel streams are routed to TopEventObserver kinds, either observed
 * directly or through TopViewModelBinder.bind. Each button is given a TopClickListener with its
 * own index. The shared SoundEffectPlayer is obtained when the activity is built, and it starts
 * the background music on every resume.
 */
package info.velreto.kanjinumbercrossword.ui.top;

import static app.topscreen.TopEventObserver.KIND_APP_UPDATE;
import static app.topscreen.TopEventObserver.KIND_CLICK_SOUND;
import static app.topscreen.TopEventObserver.KIND_DISMISS_RECOMMENDED_APP;
import static app.topscreen.TopEventObserver.KIND_OPEN_ACHIEVEMENTS;
import static app.topscreen.TopEventObserver.KIND_OPEN_CALENDAR;
import static app.topscreen.TopEventObserver.KIND_OPEN_COURSES;
import static app.topscreen.TopEventObserver.KIND_OPEN_MARKET;
import static app.topscreen.TopEventObserver.KIND_OPEN_MORE;
import static app.topscreen.TopEventObserver.KIND_OPEN_NOTIFICATION;
import static app.topscreen.TopEventObserver.KIND_OPEN_QUESTION;
import static app.topscreen.TopEventObserver.KIND_OPEN_SETTINGS;
import static app.topscreen.TopEventObserver.KIND_NOTIFICATION_MESSAGE;
import static app.topscreen.TopEventObserver.KIND_SHOW_DAILY_CHALLENGE;
import static app.topscreen.TopEventObserver.KIND_SHOW_OPENING_START_ANIMATION;
import static app.topscreen.TopEventObserver.KIND_SHOW_RECOMMENDED_APP;
import static app.topscreen.TopEventObserver.KIND_SHOW_RESET_TOAST;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.topscreen.TopClickListener;
import app.topscreen.TopEventObserver;
import app.topscreen.TopViewModel;
import app.topscreen.TopViewModelBinder;

import databinding.ActivityTopBinding;

import info.velreto.kanjinumbercrossword.R;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import sound.SoundEffectPlayer;

/** The launcher: the notice bar, the start button and the way to every other screen. */
public final class TopActivity extends AppCompatActivity {
    /**
     * Set in onCreate; it is unset until onCreate has run.
     */
    public ActivityTopBinding binding;
    private TopViewModel viewModel;
    /**
     * Resolved at construction, so Koin must be started before this activity is created.
     */
    private final SoundEffectPlayer soundEffectPlayer = KoinJavaComponent.get(SoundEffectPlayer.class);

    /**
     * Created on the first call and reused after that.
     */
    public TopViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelCompat.getViewModel(this, TopViewModel.class);
        }
        return viewModel;
    }

    public SoundEffectPlayer getSoundEffectPlayer() {
        return soundEffectPlayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTopBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        TopViewModel viewModel = getViewModel();

        // These two streams are observed directly. The rest go through TopViewModelBinder.bind
        // with a kind constant.
        viewModel.notificationMessage.observe(this, new TopEventObserver<>(this, KIND_NOTIFICATION_MESSAGE));
        viewModel.tutorialShown.observe(this, new TopEventObserver<>(this, KIND_SHOW_DAILY_CHALLENGE));
        TopViewModelBinder.bind(this, KIND_OPEN_NOTIFICATION, viewModel.notificationEvent, this);
        TopViewModelBinder.bind(this, KIND_SHOW_RECOMMENDED_APP, viewModel.recommendedAppEvent, this);
        TopViewModelBinder.bind(this, KIND_DISMISS_RECOMMENDED_APP, viewModel.dismissRecommendedEvent, this);
        TopViewModelBinder.bind(this, KIND_OPEN_MARKET, viewModel.openStoreEvent, this);
        TopViewModelBinder.bind(this, KIND_SHOW_RESET_TOAST, viewModel.resetEvent, this);
        TopViewModelBinder.bind(this, KIND_SHOW_OPENING_START_ANIMATION, viewModel.showTutorialEvent, this);
        TopViewModelBinder.bind(this, KIND_OPEN_QUESTION, viewModel.questionNavigationEvent, this);
        TopViewModelBinder.bind(this, KIND_OPEN_COURSES, viewModel.openCoursesEvent, this);
        TopViewModelBinder.bind(this, KIND_OPEN_CALENDAR, viewModel.openCalendarEvent, this);
        TopViewModelBinder.bind(this, KIND_OPEN_MORE, viewModel.openMoreAppsEvent, this);
        TopViewModelBinder.bind(this, KIND_OPEN_SETTINGS, viewModel.openSettingsEvent, this);
        TopViewModelBinder.bind(this, KIND_OPEN_ACHIEVEMENTS, viewModel.openAchievementsEvent, this);
        TopViewModelBinder.bind(this, KIND_APP_UPDATE, viewModel.appUpdateEvent, this);
        TopViewModelBinder.bind(this, KIND_CLICK_SOUND, viewModel.clickSoundEvent, this);

        // Indexes 0 to 8 pick the action of each TopClickListener, one index per button.
        binding.appNotificationWrapper.setOnClickListener(new TopClickListener(this, 0));
        // The logo runs listener 1 first and then calls the click-sound observer directly with a
        // null value.
        binding.logoText.setOnClickListener(view -> {
            new TopClickListener(this, 1).onClick(view);
            new TopEventObserver<>(this, KIND_CLICK_SOUND).onChanged(null);
        });
        binding.startButton.setOnClickListener(new TopClickListener(this, 2));
        binding.dailyChallengeButton.setOnClickListener(new TopClickListener(this, 3));
        binding.settingButton.setOnClickListener(new TopClickListener(this, 4));
        binding.moreAppButton.setOnClickListener(new TopClickListener(this, 5));
        binding.achievementButton.setOnClickListener(new TopClickListener(this, 6));
        binding.recommendAppDialog.installButton.setOnClickListener(new TopClickListener(this, 7));
        binding.recommendAppDialog.closeButton.setOnClickListener(new TopClickListener(this, 8));
    }

    /**
     * Runs on every return to the foreground, so music is requested again whenever a screen on top
     * closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        soundEffectPlayer.playMusic(R.raw.bgm);
    }
}
