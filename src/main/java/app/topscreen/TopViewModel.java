/*
 * Holds the top screen's state and its LiveData events, and decides when to offer a recommended
 * app. The constructor creates every LiveData and raises the tutorial event while the tutorial is
 * unwatched. It then unlocks the question after the current one, updates local notifications and
 * launches FetchAppConfigCoroutine in the view model scope. showRecommendedAppIfNeeded turns the
 * stored config into a RecommendedApp and publishes it. dismissRecommendedApp and the listener's
 * action 7 clear the shown flag and pass the package name to the config repository.
 */
package app.topscreen;

import hashing.HashUtilsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.achievement2.AppConfigRepository;
import app.dao.QuestionProgressDao;

import event.Event;
import notification.LocalNotificationManager;

import enums.QuestionStatus;

import extensions.LiveDataExtensions;

import entity.Question;

import info.velreto.kanjinumbercrossword.data.webapi.response.AppConfigResponse;
import info.velreto.kanjinumbercrossword.data.webapi.response.RecommendedAppResponse;

import device.DeviceManager;

import kotlin.text.StringsKt;

import prefs.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The click listener writes resetTapCount, recommendedAppShown and recommendedApp directly, so those
 * fields stay public and mutable.
 */
public final class TopViewModel extends ViewModel {
    public final AppConfigRepository appConfigRepository;
    public final MutableLiveData dismissRecommendedEvent;
    public final Preferences commonPreference;
    public final DeviceManager deviceManager;
    public final MutableLiveData openCoursesEvent;
    public final MutableLiveData notificationEvent;
    /**
     * Set true only when an offer is published, and set false on either dismiss path.
     */
    public boolean recommendedAppShown;
    /**
     * Last offer published by showRecommendedAppIfNeeded. The dismiss paths read its package name
     * but never clear it, so it stays set after dismissal.
     */
    public RecommendedApp recommendedApp;
    public final MutableLiveData recommendedAppEvent;
    /**
     * Question store used by the unlock step here and by the listener's question-opening and reset
     * actions.
     */
    public final QuestionProgressDao questionRepository;
    public final MutableLiveData openAchievementsEvent;
    public final MutableLiveData openCalendarEvent;
    public final MutableLiveData openMoreAppsEvent;
    public final MutableLiveData appUpdateEvent;
    public final MutableLiveData openSettingsEvent;
    public final MutableLiveData openStoreEvent;
    public final MutableLiveData questionNavigationEvent;
    /**
     * Holds a plain Boolean state value, not an Event wrapper like the one-shot event fields.
     */
    public final MutableLiveData<Boolean> tutorialShown;
    public final MutableLiveData clickSoundEvent;
    public final MutableLiveData resetEvent;
    /**
     * Counts taps of action code 1. Only the click listener increments it, and nothing here sets
     * it back.
     */
    public int resetTapCount;
    public final MutableLiveData<String> notificationMessage;
    public final MutableLiveData showTutorialEvent;

    /**
     * Immutable copy of a RecommendedAppResponse's eight strings, compared by value.
     */
    public static final class RecommendedApp {
        public final String packageName;
        public final String thumbnailUrl;
        public final String iconUrl;
        public final String title;
        public final String caption;
        public final String description;
        public final String positiveButtonTitle;
        public final String negativeButtonTitle;

        public RecommendedApp(String packageName, String thumbnailUrl, String iconUrl, String title, String caption, String description, String positiveButtonTitle, String negativeButtonTitle) {
            this.packageName = packageName;
            this.thumbnailUrl = thumbnailUrl;
            this.iconUrl = iconUrl;
            this.title = title;
            this.caption = caption;
            this.description = description;
            this.positiveButtonTitle = positiveButtonTitle;
            this.negativeButtonTitle = negativeButtonTitle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecommendedApp)) {
                return false;
            }
            RecommendedApp recommendedApp = (RecommendedApp) other;
            if (!Objects.equals(this.packageName, recommendedApp.packageName)) {
                return false;
            }
            if (!Objects.equals(this.thumbnailUrl, recommendedApp.thumbnailUrl)) {
                return false;
            }
            if (!Objects.equals(this.iconUrl, recommendedApp.iconUrl)) {
                return false;
            }
            if (!Objects.equals(this.title, recommendedApp.title)) {
                return false;
            }
            if (!Objects.equals(this.caption, recommendedApp.caption)) {
                return false;
            }
            if (!Objects.equals(this.description, recommendedApp.description)) {
                return false;
            }
            if (!Objects.equals(this.positiveButtonTitle, recommendedApp.positiveButtonTitle)) {
                return false;
            }
            if (!Objects.equals(this.negativeButtonTitle, recommendedApp.negativeButtonTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Seeded by packageName's hash times 31, then nests HashUtilsKt.combine over the six
            // middle fields with 31 as the last argument, and finally adds negativeButtonTitle's
            // hash. packageName and negativeButtonTitle are dereferenced directly, so this expects
            // both to be non-null.
            return HashUtilsKt.combine(this.positiveButtonTitle, HashUtilsKt.combine(this.description, HashUtilsKt.combine(this.caption, HashUtilsKt.combine(this.title, HashUtilsKt.combine(this.iconUrl, HashUtilsKt.combine(this.thumbnailUrl, this.packageName.hashCode() * 31, 31), 31), 31), 31), 31), 31) + this.negativeButtonTitle.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("RecommendedApp(packageName=");
            sb2.append(this.packageName);
            sb2.append(", thumbnailUrl=");
            sb2.append(this.thumbnailUrl);
            sb2.append(", iconUrl=");
            sb2.append(this.iconUrl);
            sb2.append(", title=");
            sb2.append(this.title);
            sb2.append(", caption=");
            sb2.append(this.caption);
            sb2.append(", description=");
            sb2.append(this.description);
            sb2.append(", positiveButtonTitle=");
            sb2.append(this.positiveButtonTitle);
            sb2.append(", negativeButtonTitle=");
            sb2.append(this.negativeButtonTitle);
            sb2.append(')');
            return sb2.toString();
        }
    }

    public TopViewModel(AppConfigRepository appConfigRepository, QuestionProgressDao questionRepository, Preferences commonPreference, DeviceManager deviceManager, LocalNotificationManager localNotificationManager) {
        super();
        this.appConfigRepository = appConfigRepository;
        this.questionRepository = questionRepository;
        this.commonPreference = commonPreference;
        this.deviceManager = deviceManager;
        this.notificationMessage = new MutableLiveData<>();
        this.tutorialShown = new MutableLiveData<>();
        this.showTutorialEvent = new MutableLiveData<>();
        this.questionNavigationEvent = new MutableLiveData<>();
        this.openCoursesEvent = new MutableLiveData<>();
        this.openCalendarEvent = new MutableLiveData<>();
        this.openMoreAppsEvent = new MutableLiveData<>();
        this.openSettingsEvent = new MutableLiveData<>();
        this.openAchievementsEvent = new MutableLiveData<>();
        this.appUpdateEvent = new MutableLiveData<>();
        this.notificationEvent = new MutableLiveData<>();
        this.recommendedAppEvent = new MutableLiveData<>();
        this.dismissRecommendedEvent = new MutableLiveData<>();
        this.openStoreEvent = new MutableLiveData<>();
        this.resetEvent = new MutableLiveData<>();
        this.clickSoundEvent = new MutableLiveData<>();
        // The event fires only while the tutorial is unwatched, but tutorialShown always receives
        // the current flag.
        if (!commonPreference.isTutorialWatched()) {
            LiveDataExtensions.call(this.showTutorialEvent);
        }
        this.tutorialShown.setValue(commonPreference.isTutorialWatched());
        // Unlock the question that follows the current one
        final Question question = questionRepository.getCurrent();
        if (question != null) {
            // Example: with the current question at index 4 and index 5 LOCKED, index 5 becomes
            // UNANSWERED and is written back through insert. If index 5 is missing or in any other
            // status, it is left alone.
            final Question nextQuestion = questionRepository.getByIndex(question.index + 1);
            if (nextQuestion != null && nextQuestion.status == QuestionStatus.LOCKED) {
                nextQuestion.status = QuestionStatus.UNANSWERED;
                questionRepository.insert(nextQuestion);
            }
        }
        // Called once per view model, after the unlock step.
        localNotificationManager.update();
        // Started last because the coroutine is given this view model, so every field is assigned
        // before the launch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAppConfigCoroutine(this, null));
    }

    // Offers the configured recommended app once the first question is no longer unanswered,
    // unless it was the last one offered or is already installed.
    public static final void showRecommendedAppIfNeeded(TopViewModel viewModel) {
        // Index 1 is the same question that the listener's action 2 opens. A missing or UNANSWERED
        // question means no offer at all.
        Question question = viewModel.questionRepository.getByIndex(1);
        if (question != null && question.status != QuestionStatus.UNANSWERED) {
            AppConfigRepository repository = viewModel.appConfigRepository;
            AppConfigResponse config = repository.getAppConfig();
            RecommendedAppResponse candidate = null;
            RecommendedAppResponse recommended;
            // With no stored config, or no recommendedApp in it, candidate stays null and the
            // method ends.
            if (config == null) {
                recommended = null;
            } else {
                recommended = config.recommendedApp;
            }
            if (recommended != null) {
                // A blank stored value counts as no previous package, so any configured app
                // qualifies. A stored value equal to the configured package name drops the
                // candidate.
                String lastPackageName = repository.appConfigPreference.configPrefs.getString("LAST_RECOMMENDED_APP", "");
                if (lastPackageName != null && StringsKt.isBlank(lastPackageName)) {
                    lastPackageName = null;
                }
                if (lastPackageName == null || !Objects.equals(recommended.packageName, lastPackageName)) {
                    candidate = recommended;
                }
            }
            if (candidate != null) {
                String packageName = candidate.packageName;
                // Any entry whose packageName matches counts as installed and suppresses the offer.
                List<ApplicationInfo> installedApplications = viewModel.deviceManager.context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                ArrayList<ApplicationInfo> list = new ArrayList<>();
                for (ApplicationInfo info : installedApplications) {
                    if (Objects.equals(info.packageName, packageName)) {
                        list.add(info);
                    }
                }
                // Publishes only when no installed app matched. recommendedApp keeps the same
                // object that the event carries, for the dismiss paths to read.
                if (list.size() == 0) {
                    RecommendedApp app = new RecommendedApp(candidate.packageName, candidate.thumbnailUrl, candidate.iconUrl, candidate.title, candidate.caption, candidate.description,
                            candidate.positiveButtonTitle, candidate.negativeButtonTitle);
                    viewModel.recommendedApp = app;
                    viewModel.recommendedAppEvent.setValue(new Event<>(app));
                    viewModel.recommendedAppShown = true;
                }
            }
        }
    }

    /**
     * Same steps as the listener's action 7 minus the store event: it clears the shown flag, fires
     * the dismiss event, then passes the held app's package name, if any, to setRecommendedApp.
     */
    public final void dismissRecommendedApp() {
        recommendedAppShown = false;
        LiveDataExtensions.call(dismissRecommendedEvent);
        RecommendedApp app = this.recommendedApp;
        if (app != null) {
            appConfigRepository.setRecommendedApp(app.packageName);
        }
    }
}
