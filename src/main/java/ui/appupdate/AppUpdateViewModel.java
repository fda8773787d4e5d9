package ui.appupdate;

import androidx.lifecycle.r_2;
import androidx.lifecycle.ViewModel;

import app.achievement2.AppConfigRepository;

import kotlin.jvm.internal.Intrinsics;

import info.velreto.kanjinumbercrossword.constant.AppUpdateType;

/**
 * Exposes the message, the button title and whether the update is optional, all taken from the
 * arguments.
 */
public final class AppUpdateViewModel extends ViewModel {

    public final AppUpdateArguments arguments;

    public final AppConfigRepository appConfigRepository;

    public final r_2<String> messageText;

    public final r_2<String> buttonText;

    public final r_2<Boolean> isOptional;

    public final r_2 openUrlEvent;

    public final r_2 closeEvent;

    public final r_2 buttonClickEvent;

    public AppUpdateViewModel(AppUpdateArguments appUpdateArguments, AppConfigRepository appConfigRepository) {
        super();

        Intrinsics.checkNotNullParameter(appUpdateArguments, "arguments");
        Intrinsics.checkNotNullParameter(appConfigRepository, "appConfigRepository");

        this.arguments = appUpdateArguments;
        this.appConfigRepository = appConfigRepository;

        this.messageText = new r_2<>(0);
        this.buttonText = new r_2<>(0);
        this.isOptional = new r_2<>(0);

        this.openUrlEvent = new r_2<>(1);
        this.closeEvent = new r_2<>(1);
        this.buttonClickEvent = new r_2<>(1);

        this.messageText.m(appUpdateArguments.message);
        this.buttonText.m(appUpdateArguments.buttonTitle);
        // This is true only for AppUpdateType.OPTIONAL. Every other type counts as non-optional.
        this.isOptional.m(appUpdateArguments.type == AppUpdateType.OPTIONAL);
    }


}
