/*
 * One click listener class is shared by several buttons of the question screen. The action code
 * fixed at construction selects what a click does through the view model.
 */
package app.question.observers;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import extensions.LiveDataExtensions;
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;

public final class QuestionClickListener implements View.OnClickListener {
    public final int action;
    public final QuestionActivity activity;

    public QuestionClickListener(QuestionActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 closes the hint, saves the tutorial-watched flag and schedules a local
        // notification. Code 1 starts a coroutine task. Any other value, not just 2, takes the
        // hint branch.
        switch (action) {
            case 0: {
                WordGridViewModel viewModel = activity.getViewModel();
                viewModel.isHintVisible.setValue(Boolean.FALSE);
                // apply writes the preference asynchronously, so the flag is visible in memory at
                // once but may reach disk later.
                viewModel.commonPreference.gamePrefs.edit().putBoolean("is_tutorial_watched", true).apply();
                viewModel.localNotificationManager.schedule();
                return;
            }
            case 1: {
                WordGridViewModel viewModel = activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuestionActionTask(viewModel, null));
                return;
            }
            default: {
                WordGridViewModel viewModel = activity.getViewModel();
                // hintUsed is set before the event fires, so observers of hintEvent already see
                // the hint as used.
                viewModel.hintUsed = true;
                viewModel.isHintDialogVisible.setValue(Boolean.FALSE);
                LiveDataExtensions.call(viewModel.hintEvent);
                return;
            }
        }
    }
}
