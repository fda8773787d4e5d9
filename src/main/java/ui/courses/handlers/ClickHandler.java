/*
 * Routes clicks for three different screens through one listener: the constructor used fixes both
 * the target and the kind, and onClick picks its branch by kind. Kind 0 posts the latest question
 * from the courses view model as a click event, kind 1 flips the switch in a settings row, and
 * kind 2 dismisses the achievement dialog. The target is held as a plain Object and cast back in
 * each branch, so kind and target type must always match.
 */
package ui.courses.handlers;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AchievementDialog;
import info.velreto.kanjinumbercrossword.ui.courses.CoursesActivity;
import kotlin.jvm.internal.Intrinsics;
import event.Event;
import model.QuestionItem;
import entity.Question;
import settings.ui.SettingAdapter;

// click listeners
public final class ClickHandler implements View.OnClickListener {
  public final Object target;
  /**
   * Set only by the constructors (0, 1 or 2); no other value is ever produced.
   */
  public final int kind;

  public ClickHandler(CoursesActivity activity) {
    this.target = activity;
    this.kind = 0;
  }

  public ClickHandler(RecyclerView.ViewHolder holder) {
    this.target = holder;
    this.kind = 1;
  }

  public ClickHandler(AchievementDialog dialogFragment) {
    this.target = dialogFragment;
    this.kind = 2;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        // open the latest question, if there is one
        CoursesActivity activity = (CoursesActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CoursesViewModel viewModel = activity.getViewModel();
        Question latest = viewModel.questionRepository.getLatest();
        // With no latest question, the click does nothing.
        if (latest != null) {
          // Posts on the same questionClicks stream that UnlockedQuestionFunction writes to, so
          // both paths lead to the same handling.
          viewModel.questionClicks.setValue(new Event<>(QuestionItem.Companion.from(latest)));
        }
        return;
      case 1:
        // toggle the switch of the clicked row
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The cast assumes the row is a SettingAdapter.ToggleViewHolder; any other holder throws
        // ClassCastException.
        SwitchCompat switchView = ((SettingAdapter.ToggleViewHolder) holder).binding.switchView;
        switchView.setChecked(!switchView.isChecked());
        return;
      case 2:
        // close the dialog
        AchievementDialog dialogFragment = (AchievementDialog) this.target;
        AchievementDialog.Companion.getClass();
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        // getDialog can return null, in which case the click is ignored.
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
          dialog.dismiss();
        }
    }
  }
}
