/*
 * Handles clicks on the buttons of the data-clear confirmation dialog, with a kind code fixed at
 * construction choosing what happens. Kind 0 launches the clear-data coroutine in the view model's
 * scope and then dismisses the dialog; every other kind only dismisses it.
 */
package settings.ui;

import androidx.lifecycle.ViewModelKt;

import android.content.DialogInterface;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import info.velreto.kanjinumbercrossword.ui.setting.SettingActivity;

import java.util.Objects;

public final class SettingDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SettingActivity activity;

    public SettingDialogListener(final SettingActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // SettingEventObserver registers kind 0 for the positive button and kind 1 for the
        // negative one.
        switch (this.kind) {
            case 0:
                final SettingViewModel viewModel = this.activity.getViewModel();
                Objects.requireNonNull(viewModel);
                // The job runs on the IO dispatcher in the view model's scope, so it is tied to
                // the view model's lifetime rather than to the dialog's.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearDataSuspendLambda(viewModel, null));
                // Dismissal does not wait for the launched job; it happens as soon as launch
                // returns.
                dialog.dismiss();
                return;
            default:
                // The view model is still fetched and null-checked here, so a missing view model
                // throws before the dialog is dismissed.
                Objects.requireNonNull(this.activity.getViewModel());
                dialog.dismiss();
                return;
        }
    }
}
