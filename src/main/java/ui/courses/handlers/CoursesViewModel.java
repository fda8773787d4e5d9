package ui.courses.handlers;

import androidx.lifecycle.r_2;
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
  public final r_2<Pair<Integer, Integer>> courseCounts;
  public final r_2<Boolean> nextButtonVisible;
  public r_2<List<QuestionItem>> questions;
  public final r_2 questionClicks;
  public final r_2 lockedClicks;
  public final r_2 openStoreEvents;
  public final r_2 reviewDialogEvents;
  public final r_2 adRequests;
  public final Preferences commonPreference;

  /**
   * Asked for the latest question when the activity's click handler fires.
   */
  public final QuestionProgressDao questionRepository;

  /**
   * All three dependencies must be non-null; otherwise construction throws.
   */
  public CoursesViewModel(QuestionProgressDao questionRepository, Preferences commonPreference, InterstitialManager adManager) {
    Intrinsics.checkNotNullParameter(questionRepository, "questionRepository");
    Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
    Intrinsics.checkNotNullParameter(adManager, "adManager");
    this.questionRepository = questionRepository;
    this.commonPreference = commonPreference;
    this.courseCounts = new r_2(0);
    this.nextButtonVisible = new r_2(0);
    this.questions = new r_2(0);
    this.questionClicks = new r_2(1);
    this.lockedClicks = new r_2(1);
    this.openStoreEvents = new r_2(1);
    this.reviewDialogEvents = new r_2(1);
    this.adRequests = new r_2(1);
    // The ad request is built once per view model and posted during construction. Nothing else
    // here sends one.
    AdRequest request = adManager.buildAdRequest();
    this.adRequests.m(new Event<>(request));
  }
}
