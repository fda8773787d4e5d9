/*
 * Kotlin property reference to AppUpdateActivity's arguments property, shared through INSTANCE.
 * Its name is used as an extra key elsewhere, and get reads the value through arguments$delegate
 * with the first entry of $$delegatedProperties.
 */
package app.topscreen;

import info.velreto.kanjinumbercrossword.ui.appupdate.AppUpdateActivity;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AppUpdateArgumentsProperty extends PropertyReference1Impl {
    public static final AppUpdateArgumentsProperty INSTANCE = new AppUpdateArgumentsProperty();

    public AppUpdateArgumentsProperty() {
        super(AppUpdateActivity.class, "arguments", "getArguments()Linfo/velreto/kanjinumbercrossword/ui/appupdate/AppUpdateArguments;", 0);
    }

    @Override
    public Object get(Object receiver) {
        AppUpdateActivity activity = (AppUpdateActivity) receiver;
        return activity.arguments$delegate.getValue(activity, AppUpdateActivity.$$delegatedProperties[0]);
    }
}
