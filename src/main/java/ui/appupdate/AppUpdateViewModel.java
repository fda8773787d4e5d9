/*
 * Holds the state of the app update screen: the parcelled arguments, the config repository, and
 * LiveData for the views. The constructor seeds the message, button title and optional flag
 * straight from the arguments. The three event LiveData start empty and are set by click handling
 * that reaches this view model through the activity.
 */
package ui.appupdate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.achievement2.AppConfigRepository;

import kotlin.jvm.internal.Intrinsics;

import info.velreto.kanjinumbercrossword.constant.AppUpdateType;

public final class AppUpdateViewModel extends ViewModel {

    public final AppUpdateArguments arguments;

    public final AppConfigRepository appConfigRepository;

    public final MutableLiveData<String> messageText;

    public final MutableLiveData<String> buttonText;

    public final MutableLiveData<Boolean> isOptional;

    /**
     * Raw type; the click listener sets it to an Event wrapping the update URL.
     */
    public final MutableLiveData openUrlEvent;

    /**
     * Fired with no payload of its own through LiveDataExtensions.call when the close button is
     * handled.
     */
    public final MutableLiveData closeEvent;

    /**
     * Fired on both the update and the close click, before their other events.
     */
    public final MutableLiveData buttonClickEvent;

    public AppUpdateViewModel(AppUpdateArguments appUpdateArguments, AppConfigRepository appConfigRepository) {
        super();

        Intrinsics.checkNotNullParameter(appUpdateArguments, "arguments");
        Intrinsics.checkNotNullParameter(appConfigRepository, "appConfigRepository");

        this.arguments = appUpdateArguments;
        this.appConfigRepository = appConfigRepository;

        this.messageText = new MutableLiveData<>();
        this.buttonText = new MutableLiveData<>();
        this.isOptional = new MutableLiveData<>();

        this.openUrlEvent = new MutableLiveData<>();
        this.closeEvent = new MutableLiveData<>();
        this.buttonClickEvent = new MutableLiveData<>();

        // setValue is LiveData's main-thread setter, so this constructor has to run on the main
        // thread.
        this.messageText.setValue(appUpdateArguments.message);
        this.buttonText.setValue(appUpdateArguments.buttonTitle);
        // This is true only for AppUpdateType.OPTIONAL. Every other type counts as non-optional.
        this.isOptional.setValue(appUpdateArguments.type == AppUpdateType.OPTIONAL);
    }


}
