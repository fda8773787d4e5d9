package ui.appupdate;

import android.view.View;

import app.achievement2.AppConfigRepository;

import info.velreto.kanjinumbercrossword.ui.appupdate.AppUpdateActivity;

import j4.e_2;

import extensions.LiveDataExtensions;

/**
 * One listener class serves two buttons. clickAction 0 means update, and any other value means
 * close.
 */
public final class AppUpdateClickListener implements View.OnClickListener {

    public final int clickAction;
    public final AppUpdateActivity activity;

    public AppUpdateClickListener(AppUpdateActivity appUpdateActivity, int i) {
        this.clickAction = i;
        this.activity = appUpdateActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.clickAction) {
            case 0:
                onUpdateClick(this.activity, it);
                return;
            default:
                onCloseClick(this.activity, it);
                return;
        }
    }

    private static final void onUpdateClick(AppUpdateActivity this_$this, View it) {
        e_2.l(this_$this, "this$0");
        AppUpdateViewModel viewModel$display_release = this_$this.getViewModel();
        LiveDataExtensions.call(viewModel$display_release.buttonClickEvent);
        // Emits the URL taken from the arguments the screen was opened with.
        viewModel$display_release.openUrlEvent.l(viewModel$display_release.arguments.url);
    }

    private static final void onCloseClick(AppUpdateActivity this_$this, View it) {
        e_2.l(this_$this, "this$0");
        AppUpdateViewModel viewModel$display_release = this_$this.getViewModel();
        // Remember the version whose optional update was dismissed.
        AppConfigRepository appConfigRepository = viewModel$display_release.appConfigRepository;
        String version = appConfigRepository.deviceManager.getVersion();
        // The dismissed version is queued for saving before closeEvent is emitted. apply() writes
        // asynchronously.
        appConfigRepository.appConfigPreference.configPrefs.edit().putString("LAST_OPTIONAL_UPDATE_VERSION", version).apply();
        LiveDataExtensions.call(viewModel$display_release.buttonClickEvent);
        LiveDataExtensions.call(viewModel$display_release.closeEvent);
    }
}
