/*
 * Decides inside a coroutine whether to show the review reminder. While review_reminder_show is 1
 * (the default when unset), each run adds one to review_reminder_count and returns TRUE when the
 * new count modulo 5 is 4. When the flag is any other value, the counter is left unchanged and the
 * result is FALSE. invoke and create each build a fresh instance that shares the same view model.
 */
package ui.courses.handlers;

import util.DateUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import prefs.Preferences;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "info.velreto.kanjinumbercrossword.ui.courses.CoursesViewModel$shouldRemindReview$2", f = "CoursesViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShouldRemindReviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CoursesViewModel viewModel;

  @Override
  public Object invoke(Object scopeArg, Object continuationArg) {
    // The scope argument is unused; the body runs at once on a new instance with Unit as its
    // input.
    return new ShouldRemindReviewCoroutine(viewModel, (Continuation) continuationArg).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    DateUtils.throwOnFailure(obj);
    // every fifth launch while the reminder is enabled
    if ((this.viewModel.commonPreference.gamePrefs.getInt("review_reminder_show", 1) == 1)) {
      Preferences preference = this.viewModel.commonPreference;
      // A missing count reads as 0, so the first run stores 1.
      int count = preference.gamePrefs.getInt("review_reminder_count", 0) + 1;
      preference.gamePrefs.edit().putInt("review_reminder_count", count).apply();
      // The count is read back from preferences rather than taken from count; for example, stored
      // counts 4, 9 and 14 give TRUE, while 1, 2, 3 and 5 give FALSE.
      if (((this.viewModel.commonPreference.gamePrefs.getInt("review_reminder_count", 0) % 5) == 4)) {
        return Boolean.TRUE;
      }
    }
    return Boolean.FALSE;
  }

  public ShouldRemindReviewCoroutine(CoursesViewModel vm, Continuation continuation) {
    super(2, continuation);
    this.viewModel = vm;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new ShouldRemindReviewCoroutine(viewModel, completion);
  }
}
