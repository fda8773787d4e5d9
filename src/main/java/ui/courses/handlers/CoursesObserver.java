/*
 * Updates CoursesActivity from the view model's LiveData streams, with one observer class whose
 * kind selects the branch. Each branch casts the delivered value to the type its stream carries
 * and then sets text, visibility or adapter data, or starts another screen or dialog. The binding
 * and recyclerAdapter fields are checked before use and throw an uninitialized-property error if
 * still null, so these observers must only receive values after the activity has set them up.
 * Kinds 5 and 6 ignore the value, and every kind above 6 takes the ad branch.
 */
package ui.courses.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdRequest;

import extras.IntentExtras;
import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.courses.CoursesActivity;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import model.QuestionItem;
import sound.SoundEffectPlayer;
import review.ReviewFragment;

import java.util.List;

public final class CoursesObserver implements Observer<Object> {
  public final CoursesActivity target;
  /**
   * Picks the branch in onChanged. Each branch casts the incoming value to its own type: Pair, Boolean,
   * List, QuestionItem, String, Unit or AdRequest. A mismatched kind fails with
   * ClassCastException.
   */
  public final int kind;

  /**
   * kind is not range-checked; a value outside 0 to 6 silently lands in the banner-ad branch.
   */
  public CoursesObserver(CoursesActivity activity, int kind) {
    this.target = activity;
    this.kind = kind;
  }

  @Override
  public final void onChanged(Object nullableAny) {
    switch (this.kind) {
      case 0: {
        // show the course count
        final CoursesActivity activity = this.target;
        final Pair counts = (Pair) nullableAny;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The pair's first and second values fill the first and second format arguments of
        // courses_count, in that order.
        activity.binding.coursesCountText.setText(activity.getString(R.string.courses_count, counts.getFirst(), counts.getSecond()));
      }
        return;
      case 1: {
        // show or hide the next button
        final CoursesActivity activity = this.target;
        // A null Boolean would throw NullPointerException on unboxing here.
        final boolean visible = ((Boolean) nullableAny).booleanValue();
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // GONE, so a hidden button also gives up its layout space.
        activity.binding.nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
        return;
      case 2: {
        // hand the question list to the adapter
        final CoursesActivity activity = this.target;
        final List questions = (List) nullableAny;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.recyclerAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
          throw null;
        }
        // A null list fails here, before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(questions, "questions");
        // The adapter keeps this list object itself, and notifyDataSetChanged then rebinds every
        // row.
        activity.recyclerAdapter.courses = questions;
        activity.recyclerAdapter.notifyDataSetChanged();
      }
        return;
      case 3: {
        // open the clicked question
        final CoursesActivity activity = this.target;
        final QuestionItem question = (QuestionItem) nullableAny;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getSoundEffectPlayer().play(R.raw.button, 0.2f);
        activity.getSoundEffectPlayer().stop();
        final Intent intent = new Intent(activity, QuestionActivity.class);
        // The question id is stored under the key given by the QuestionIdReference property
        // reference, which QuestionActivity reads back as questionId.
        IntentExtras.putExtra(intent, QuestionIdReference.instance, question.id);
        activity.startActivity(intent);
      }
        return;
      case 4: {
        // warn that the question is locked
        final CoursesActivity activity = this.target;
        final String questionId = (String) nullableAny;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getSoundEffectPlayer().play(R.raw.button, 0.2f);
        // questionId fills the message's format argument; the dialog can be cancelled, and its one
        // button closes it through the shared DismissClickListener.
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.locked_course_warning_dialog_title)).setMessage(activity.getString(R.string.locked_course_warning_dialog_message, questionId)).setPositiveButton(activity.getString(R.string.locked_course_warning_dialog_positive_button), DismissClickListener.instance).setCancelable(true).create().show();
      }
        return;
      case 5: {
        // show the review fragment
        final FragmentActivity activity = this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ReviewFragment.Companion.getClass();
        final DialogFragment fragment = new ReviewFragment();
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The fragment is tagged with its simple class name so the FragmentManager can find it
        // again.
        final String tag = ReviewFragment.class.getSimpleName();
        fragment.show(fragmentManager, tag);
      }
        return;
      case 6: {
        // open the store page
        final Activity activity = this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final Uri uri = Uri.parse(activity.getString(R.string.market_uri));
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return;
      }
      // Handles kind 7 and any other value not matched above.
      default:
        // load the banner ad
        final CoursesActivity activity = this.target;
        final AdRequest request = (AdRequest) nullableAny;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activity.binding.adView.loadAd(request);
    }
  }
}
