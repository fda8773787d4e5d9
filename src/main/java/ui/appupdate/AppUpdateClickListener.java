/*
 * One OnClickListener class serves both buttons of the app update screen, and clickAction picks
 * the action. Both actions act only through the activity's AppUpdateViewModel. Update fires
 * buttonClickEvent and then posts the URL from the view model's arguments as an Event on
 * openUrlEvent. Close stores the device's current version in the config preferences, then fires
 * buttonClickEvent and then closeEvent for observers of the view model to handle.
 */
package ui.appupdate;

import android.view.View;

import app.achievement2.AppConfigRepository;

import info.velreto.kanjinumbercrossword.ui.appupdate.AppUpdateActivity;

import kotlin.jvm.internal.Intrinsics;

import extensions.LiveDataExtensions;
import event.Event;

public final class AppUpdateClickListener implements View.OnClickListener {

    public final int clickAction;
    public final AppUpdateActivity activity;

    public AppUpdateClickListener(AppUpdateActivity appUpdateActivity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = appUpdateActivity;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 means update; every other value, including negative ones, runs the close action.
        switch (this.clickAction) {
            case 0:
                onUpdateClick(this.activity, it);
                return;
            default:
                onCloseClick(this.activity, it);
                return;
        }
    }

    private static final void onUpdateClick(AppUpdateActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUpdateViewModel viewModel = activity.getViewModel();
        LiveDataExtensions.call(viewModel.buttonClickEvent);
        // The URL comes from the arguments the view model was built with, wrapped in an Event
        // before it is set.
        viewModel.openUrlEvent.setValue(new Event<>(viewModel.arguments.url));
    }

    private static final void onCloseClick(AppUpdateActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUpdateViewModel viewModel = activity.getViewModel();
        // Remember the version whose optional update was dismissed.
        AppConfigRepository appConfigRepository = viewModel.appConfigRepository;
        // The version is read from the device manager at click time and not from the arguments.
        String version = appConfigRepository.deviceManager.getVersion();
        appConfigRepository.appConfigPreference.configPrefs.edit().putString("LAST_OPTIONAL_UPDATE_VERSION", version).apply();
        // The preference write comes before the close event, so the stored version is already set
        // when observers react to closing.
        LiveDataExtensions.call(viewModel.buttonClickEvent);
        LiveDataExtensions.call(viewModel.closeEvent);
    }
}
