/*
 * Holds the LiveData streams the courses screen observes and that the click handlers write to,
 * plus the progress DAO and preferences those handlers and ShouldRemindReviewCoroutine read. The
 * constructor rejects null dependencies, creates every stream empty, then builds one ad request
 * and posts it as the first adRequests value. Because LiveData keeps its latest value, an observer
 * attached later still receives that request.
 */
package ui.courses.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

import app.dao.QuestionProgressDao;
import app.ui.InterstitialManager;
import event.Event;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import prefs.Preferences;
import model.QuestionItem;

public final class CoursesViewModel extends ViewModel {
  public final MutableLiveData<Pair<Integer, Integer>> courseCounts;
  public final MutableLiveData<Boolean> nextButtonVisible;
  public MutableLiveData<List<QuestionItem>> questions;
  public final MutableLiveData questionClicks;
  public final MutableLiveData lockedClicks;
  public final MutableLiveData openStoreEvents;
  public final MutableLiveData reviewDialogEvents;
  public final MutableLiveData adRequests;
  public final Preferences commonPreference;

  public final QuestionProgressDao questionRepository;

  public CoursesViewModel(QuestionProgressDao questionRepository, Preferences commonPreference, InterstitialManager adManager) {
    Intrinsics.checkNotNullParameter(questionRepository, "questionRepository");
    Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
    // adManager is used only to build the first ad request and is not kept.
    Intrinsics.checkNotNullParameter(adManager, "adManager");
    this.questionRepository = questionRepository;
    this.commonPreference = commonPreference;
    this.courseCounts = new MutableLiveData();
    this.nextButtonVisible = new MutableLiveData();
    this.questions = new MutableLiveData();
    this.questionClicks = new MutableLiveData();
    this.lockedClicks = new MutableLiveData();
    this.openStoreEvents = new MutableLiveData();
    this.reviewDialogEvents = new MutableLiveData();
    this.adRequests = new MutableLiveData();
    AdRequest request = adManager.buildAdRequest();
    // setValue must run on the main thread, so the view model has to be constructed there.
    this.adRequests.setValue(new Event<>(request));
  }
}
